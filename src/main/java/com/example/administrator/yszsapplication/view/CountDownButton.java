/*
 * A button that start() disables for 60 seconds, showing the seconds left once per second through
 * a CountDownTimer. When the time is up, reset() restores the saved text and enables the button
 * again. The timer field marks a running countdown. reset() clears it on finish or when the view
 * leaves the window, so the timer stops calling back.
 */
package com.example.administrator.yszsapplication.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：start() 后按钮不可点，文字显示“N秒后重新获取”，倒计时结束恢复原文字并可再次点击。
 */
public class CountDownButton extends Button {

    /** 倒计时总时长（毫秒） */
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private CountDownTimer timer;
    private CharSequence originalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始倒计时，正在倒计时时再次调用无效 */
    public void start() {
        // A second tap during the countdown neither restarts the timer nor overwrites the saved
        // text with the countdown text.
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，第一次显示 60 而不是 59
                long seconds = (millisUntilFinished + 999) / 1000;
                // Adding 999 before dividing rounds up: 59,001 ms shows 60, and 58,999 ms shows
                // 59.
                setText(seconds + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        // Shows the 60-second text at once instead of waiting for the first tick.
        setText(TOTAL_MILLIS / 1000 + "秒后重新获取");
        timer.start();
    }

    private void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (originalText != null) {
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
