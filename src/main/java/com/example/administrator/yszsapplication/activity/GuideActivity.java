/*
 * Splash screen that counts down three seconds and then moves on, either when the count reaches
 * zero or when the skip label is tapped. Both paths make the same choice: an empty "Bootpage"
 * preference opens BootPageActivity; otherwise the stored "LOGINSTATE" flag picks
 * PersonMainActivity or LoginActivity. The countdown runs on a Handler that posts message 0 again
 * every second. Every exit and onDestroy remove pending messages, so no tick is left queued once
 * the screen closes.
 */
package com.example.administrator.yszsapplication.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

public class GuideActivity extends AppCompatActivity {
    /**
     * Seconds left. Each tick lowers it before updating the label, so the label reads 2s, 1s, then
     * 0s, and the 0s tick is the one that moves on.
     */
    private int delayedTime = 3;//设置页面跳转时间
    private TextView tv_time;//时间textView
    private Boolean loginstate;//登陆状态
    private String Bootpage;//引导页状态
    //倒计时的线程
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick posts the next one before checking for zero, so the zero branch must
            // remove that already-queued message itself before finishing.
            if (msg.what == 0) {
                delayedTime--;
                handler.sendEmptyMessageDelayed(0, 1000);
                tv_time.setText("跳过 " + delayedTime + "s");
                if (delayedTime == 0) {
                    // An empty value, which is also the default when the key was never saved,
                    // sends the user to BootPageActivity before any login check.
                    if ("".equals(Bootpage)) {
                        Intent intent = new Intent(GuideActivity.this, BootPageActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.translatein, R.anim.translateout);
                        handler.removeMessages(0);
                        finish();
                    } else {
                        if (loginstate) {
                            Intent intent = new Intent(GuideActivity.this, PersonMainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            handler.removeMessages(0);
                            finish();
                        } else {
                            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.translatein, R.anim.translateout);
                            handler.removeMessages(0);
                            finish();
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Both preferences are read once here; the countdown and the skip tap use these cached
        // values, not fresh reads.
        loginstate = (Boolean) SharedPreferencesUtils.getParam(this, "LOGINSTATE", false);
        Bootpage = (String) SharedPreferencesUtils.getParam(this, "Bootpage", "");
        tv_time = (TextView) findViewById(R.id.tv_time);
        // The first tick comes one second after the screen opens.
        handler.sendEmptyMessageDelayed(0, 1000);
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断 是否显示引导页
                if ("".equals(Bootpage)) {
                    Intent intent = new Intent(GuideActivity.this, BootPageActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.translatein, R.anim.translateout);
                    handler.removeMessages(0);
                    finish();
                } else {
                    if (loginstate) {
                        Intent intent = new Intent(GuideActivity.this, PersonMainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.translatein, R.anim.translateout);
                        handler.removeMessages(0);
                        finish();
                    } else {
                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.translatein, R.anim.translateout);
                        handler.removeMessages(0);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any tick still queued when the screen is closed some other way, such as the back
        // key, so the handler does not keep firing for a finished activity.
        handler.removeMessages(0);
    }

}
