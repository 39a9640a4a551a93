// Stand-in for the com.jock.pickerview picker library, written for this app; only the members the app calls.
// The dialog both pickers show: a bar with 取消, the title and 确定 above the picker columns.
package com.jock.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class PickerDialog extends Dialog {
    final TextView titleView;

    PickerDialog(Context context, View content, final Runnable onConfirm) {
        super(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setId(android.R.id.button2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.run();
                dismiss();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(content);
        setContentView(root);
    }
}
