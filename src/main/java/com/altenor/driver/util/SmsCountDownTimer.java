/*
 * Drives a countdown on a TextView used as a resend button: each tick disables it, paints it blue
 * and shows the seconds left; on finish it turns gray, is enabled again and shows the request
 * text. startCountDown creates and starts a timer, and the instance it returns is what cancelTimer
 * stops.
 */
package com.altenor.driver.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;

public class SmsCountDownTimer extends CountDownTimer {
    private TextView textView;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * 开始计时
     */
    public static SmsCountDownTimer startCountDown(TextView countDownText, int totalTime) {
        // 计时器倒计时
        SmsCountDownTimer countDownTimer = null;
        // The local was just set to null, so a new timer is built on every call; totalTime is in
        // milliseconds and ticks come every 1000 ms.
        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(countDownText, totalTime, 1000);
        }
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * 取消定时器
     */
    public static void cancelTimer(CountDownTimer countDownTimer) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        // Restores the gray styling and re-enables the view.
        textView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.c_aaaaaa));
        textView.setBackgroundDrawable(BaseApplication.getContext()
                .getResources()
                .getDrawable(R.drawable.sha_cir_stroke_gray));
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.c_3498db));
        textView.setBackgroundDrawable(BaseApplication.getContext()
                .getResources()
                .getDrawable(R.drawable.sha_cir_stroke_blue));
        textView.setEnabled(false);
        // Integer division floors the remaining time: 59999 ms shows 59.
        textView.setText("重新获取"  + "(" + millisUntilFinished / 1000 + ")" + "秒");
    }
}
