/*
 * Builds and shows the app's dialogs on the dialog_common style. Two-button alerts and input
 * dialogs share create(), and list pickers share showGrid(). Each show method returns the dialog
 * already shown. The helpers mostly wire only the button that dismisses or finishes, and the
 * caller attaches the other button's action through findViewById on the returned dialog.
 * dismissDialog closes a dialog only when it is non-null and still showing.
 */
package com.altenor.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.adapter.AccRecordTypeAdapter;
import com.altenor.driver.adapter.AlertCarInfoAdapter;
import com.altenor.driver.response.AccRecordTypeListResponse;

import java.util.List;

/**
 * The app's dialogs; each show* returns the shown dialog and the caller wires its action button.
 */
public class DialogUtils {

    /**
     * A null leftText becomes the confirm string and a null rightText becomes cancel. Only the
     * right button is wired here, to dismiss, so the left (confirm) action is up to the caller.
     */
    public static Dialog showAlertDialog(Activity activity, String msg, String leftText, String rightText) {
        Dialog dialog = create(activity, R.layout.dialog_alert, leftText == null ? activity.getString(R.string.dialog_confirm) : leftText,
                rightText == null ? activity.getString(R.string.dialog_cancel) : rightText);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(msg);
        dialog.findViewById(R.id.bt_alert_right).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Upgrade prompt: the left button reads "later" and the right "now", and the right is left for
     * the caller to wire. When forced, "later" finishes the activity as well as the dialog, and
     * the dialog cannot be cancelled, so the user cannot close it and stay on the screen.
     */
    public static Dialog showAlertDialog(Activity activity, boolean forced, String content) {
        Dialog dialog = create(activity, R.layout.dialog_alert, activity.getString(R.string.upgrade_later), activity.getString(R.string.upgrade_now));
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(content);
        dialog.findViewById(R.id.bt_alert_left).setOnClickListener(forced
                ? new FinishAndDismissClickListener(activity, dialog) : new DismissDialogClickListener(dialog));
        dialog.setCancelable(!forced);
        dialog.show();
        return dialog;
    }

    public static Dialog showLogoutDialog(Activity activity) {
        return showAlertDialog(activity, activity.getString(R.string.logout_confirm), null, null);
    }

    public static Dialog showDeleteDialog(Activity activity, View.OnClickListener listener) {
        // Reuses the plain alert, whose right (cancel) button already dismisses, and gives the
        // left (confirm) button the caller's listener.
        Dialog dialog = showAlertDialog(activity, activity.getString(R.string.delete_driver_confirm), null, null);
        dialog.findViewById(R.id.bt_alert_left).setOnClickListener(listener);
        return dialog;
    }

    public static Dialog showInviteDialog(Activity activity) {
        return showInputDialog(activity, R.string.invite_phone_hint, InputType.TYPE_CLASS_PHONE);
    }

    public static Dialog showWeightDialog(Activity activity) {
        return showInputDialog(activity, R.string.weight_hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public static Dialog showGridDialog(Activity activity, String title, List<AccRecordTypeListResponse.ValueBean> types) {
        return showGrid(activity, title, new AccRecordTypeAdapter(types));
    }

    public static Dialog showSelectDialog(Activity activity, String title, List<String> items) {
        return showGrid(activity, title, new AlertCarInfoAdapter(items));
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Input dialogs put cancel on the left and confirm on the right, the reverse of
     * showAlertDialog's defaults; only cancel is wired. The invite and weight dialogs both use the
     * EditText with id phone and differ only in hint and input type.
     */
    private static Dialog showInputDialog(Activity activity, int hint, int inputType) {
        Dialog dialog = create(activity, R.layout.dialog_input, activity.getString(R.string.dialog_cancel), activity.getString(R.string.dialog_confirm));
        EditText input = (EditText) dialog.findViewById(R.id.phone);
        input.setHint(hint);
        input.setInputType(inputType);
        dialog.findViewById(R.id.bt_alert_left).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * List pickers use the dialog_select layout, with its own title and cancel button instead of
     * the alert buttons. Item taps are left to the adapter and the caller.
     */
    private static Dialog showGrid(Activity activity, String title, ListAdapter adapter) {
        Dialog dialog = new Dialog(activity, R.style.dialog_common);
        dialog.setContentView(R.layout.dialog_select);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((GridView) dialog.findViewById(R.id.gridView)).setAdapter(adapter);
        dialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Inflates the layout and labels both alert buttons. It neither wires nor shows the dialog, so
     * callers must do both.
     */
    private static Dialog create(Activity activity, int layout, String leftText, String rightText) {
        Dialog dialog = new Dialog(activity, R.style.dialog_common);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.bt_alert_left)).setText(leftText);
        ((TextView) dialog.findViewById(R.id.bt_alert_right)).setText(rightText);
        return dialog;
    }
}
