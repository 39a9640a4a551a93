/*
 * Keeps an EditText's numeric text to at most two decimal places, turns a lone '.' into '0.', and
 * stops digits from following a leading zero. All rewriting happens in onTextChanged by calling
 * setText on the watched field, which fires this watcher again with the corrected text.
 */
package com.altenor.driver.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// 保留小数点后两位
final class DecimalTextWatcher implements TextWatcher {
    /**
     * Field whose text is rewritten; it must be the same field this watcher is attached to.
     */
    final EditText editText;
    DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: '12.345' has length 6 and its dot at index 2, so 6-1-2 = 3 digits follow it;
        // that exceeds 2, and the text is cut at index 2+3 = 5, giving '12.34'.
        if (charSequence.toString().contains(".")) {
            // 小数点后的位数超过2位
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                // 去掉所有内容，只留输入点前的字符，和小数点后两位
                charSequence = charSequence.toString().subSequence(0,
                        charSequence.toString().indexOf(".") + 3);
                // 把内容重新设置到EditText
                editText.setText(charSequence);
                // 把光标移动到最后
                editText.setSelection(charSequence.length());
            }
        }
        // 如果只输入了点，前面补0
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            editText.setText(charSequence);
            // Cursor goes after '0.', at index 2.
            editText.setSelection(2);
        }
        // 未输入点之前，第一个输入0，素有之后只允许输入点
        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length() > 1) {
            // Example: '05' starts with 0 and has length 2; its second character is '5', not '.',
            // so the text is reset to '0' with the cursor after it, while '0.5' passes.
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                editText.setText(charSequence.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
