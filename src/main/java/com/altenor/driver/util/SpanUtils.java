/*
 * Builds styled CharSequences: a plain prefix followed by text with an absolute size, or a prefix,
 * colored and sized text, and a suffix. It also attaches DecimalTextWatcher to an EditText to
 * limit input to two decimals.
 */
package com.altenor.driver.util;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

public class SpanUtils {
    public static CharSequence buildSizedText(String prefix, CharSequence sizedText, int dip) {
        // Passes isDip false, so dip is taken as pixels.
        return buildSizedTextDip(prefix, sizedText, dip, false);
    }

    public static CharSequence buildSizedTextDip(String leftA, CharSequence rightB, int dip, boolean isDip) {
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        CharSequence result = "";
        // An empty or null leftA returns an empty string and rightB is dropped.
        if (!TextUtils.isEmpty(leftA)) {
            SpannableString spannableString = new SpannableString(rightB);
            // The size span covers all of rightB and, being exclusive at both ends, does not
            // spread to text inserted at its edges.
            spannableString.setSpan(new AbsoluteSizeSpan(dip, isDip), 0, rightB.length(), flag);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            result = builder.append(leftA).append(spannableString);
        }

        return result;
    }

    public static CharSequence buildColoredText(String prefix, CharSequence sizedText, CharSequence suffix, int color, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        SpannableString spannableString = new SpannableString(sizedText);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, sizedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike buildSizedText, size here is always in dip.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0, sizedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append(suffix);
        return builder;
    }

    /**
     * 保留小数点后两位
     * @param editText 指定输入框
     */
    public static void addDecimalLimit(EditText editText) {
        // Each call adds another watcher; calling twice on one field runs the checks twice.
        editText.addTextChangedListener(new DecimalTextWatcher(editText));
    }
}
