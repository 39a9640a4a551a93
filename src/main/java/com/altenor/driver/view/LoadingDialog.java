/*
 * Modal loading dialog with a fixed layout whose icon animates only while the dialog is shown, and
 * which the user can cancel.
 */
package com.altenor.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;

/**
 * 加载对话框
 * 样式为R.style.dialog_common
 * 动画为R.anim.dialog_loading
 */
public class LoadingDialog extends Dialog {
    private ImageView loadingIcon;//标识对话框的图片
    private Animation loadingAnimation;//播放的动画
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_common);
        this.setContentView(R.layout.common_dialog_loading);
        initViews();
        this.setCancelable(true);//设置对话框可以取消
    }

    private void initViews() {
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        // The animation is loaded once and reused for every show.
        loadingAnimation= AnimationUtils.loadAnimation(getContext(),R.anim.dialog_loading);
    }

    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    @Override
    public void dismiss() {
        // Stops the icon animation before the dialog closes, so it does not keep running on a
        // hidden view.
        loadingIcon.clearAnimation();
        super.dismiss();
    }

    @Override
    public void show() {
        // Starts the icon animation just before the dialog appears, so it is already running when
        // first seen.
        loadingIcon.startAnimation(loadingAnimation);
        super.show();
    }
}
