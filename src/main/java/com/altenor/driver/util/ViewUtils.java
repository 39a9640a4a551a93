/*
 * Shared UI helpers: a date picker factory, full-screen setup, three popups that show given text,
 * visibility and enabled-state toggles, and toasts. The two toast methods share currentToast, so a
 * new toast of either length cancels the one still showing. The popups share one pattern: inflate
 * a layout, put the text into one TextView, make the window focusable and closable by an outside
 * touch, and anchor it below the activity's R.id.line view.
 */
package com.altenor.driver.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;
import com.jock.pickerview.view.TimePickerView;

import java.util.Date;

@SuppressWarnings("ALL")
public class ViewUtils {
    /**
     * Last toast shown by either toast method, kept so the next call can cancel it.
     */
    public static Toast currentToast;

    public static TimePickerView createPickerView(Context context) {
        TimePickerView pvTime = null;
        // pvTime was just set to null, so a new picker is made on each call, then set to the
        // current date with cyclic and cancelable enabled.
        if (pvTime == null) {
            pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        return pvTime;
    }

    public static void setFullScreen(final Activity activity) {
        // requestWindowFeature must run before the activity sets its content view, or Android
        // throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showRefusePopup(Activity activity, CharSequence refuse_owner) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_refuse, null);
        // The final true makes the popup focusable at creation; setFocusable below sets the same
        // value.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView refuse = (TextView) window.getContentView().findViewById(R.id.refuse_owner);
        refuse.setText(refuse_owner);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The background drawable is set together with outside touch so a tap outside can dismiss
        // the popup.
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sha_cir_white));
        window.update();
        // Needs the activity's layout to contain R.id.line; the popup drops below that view.
        window.showAsDropDown(activity.findViewById(R.id.line));
    }

    /**
     * Same pattern as showRefusePopup, with the dialog_agree layout and R.id.agree_owner.
     */
    public static void showAgreePopup(Activity activity, String agree_owner) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_agree, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView agree = (TextView) window.getContentView().findViewById(R.id.agree_owner);
        agree.setText(agree_owner);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sha_cir_white));
        window.update();
        window.showAsDropDown(activity.findViewById(R.id.line));
    }

    public static void hideView(View originHeader) {
        // INVISIBLE and VISIBLE both become GONE; a GONE or null view is left alone.
        if (originHeader != null && originHeader.getVisibility() == View.INVISIBLE)
            originHeader.setVisibility(View.GONE);
        else if (originHeader != null && originHeader.getVisibility() == View.VISIBLE)
            originHeader.setVisibility(View.GONE);
    }

    public static void enableButton(Button btnFreight) {
        // A null button throws NullPointerException here; alpha 1 is fully opaque.
        btnFreight.setEnabled(true);
        btnFreight.setAlpha(1);
    }

    public static void showLongToast(String msg) {
        try {
            // Cancelling the previous toast keeps toasts from queuing behind each other.
            if (currentToast != null)
                currentToast.cancel();

            // Uses the application context, so the toast does not depend on any activity.
            currentToast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EditTexts stop taking focus and ImageViews stop taking clicks; other types and null entries
     * are left alone, while a null array throws.
     */
    public static void disableViews(View[] views) {
        for (View view : views) {
            if (view != null && view instanceof EditText) {
                view.setFocusable(false);
            } else if (view != null && view instanceof ImageView) {
                view.setClickable(false);
            }
        }
    }

    public static void showCancelPopup(Activity activity, CharSequence content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_cancel, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The pop_cancel layout also uses the id R.id.refuse_owner for its text view.
        TextView textView = (TextView) window.getContentView().findViewById(R.id.refuse_owner);
        textView.setText(content);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sha_cir_white));
        window.update();
        window.showAsDropDown(activity.findViewById(R.id.line));
    }

    public static void showView(View originHeader) {
        if (originHeader != null)
            originHeader.setVisibility(View.VISIBLE);
    }

    public static void disableButton(Button btnFreight) {
        if (btnFreight != null) {
            btnFreight.setEnabled(false);
            // Half alpha marks the disabled state; enableButton sets it back to 1.
            btnFreight.setAlpha(0.5f);
        }
    }

    public static void showShortToast(String msg) {
        try {
            if (currentToast != null)
                currentToast.cancel();

            currentToast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
