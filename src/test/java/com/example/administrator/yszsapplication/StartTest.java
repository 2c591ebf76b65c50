/*
 * Robolectric tests of the launch path. On a first run the guide screen's countdown opens the boot
 * page, whose start button opens login and leaves a non-empty "Bootpage" preference. Once that
 * preference holds a value, the countdown goes straight to login. afterCountdown drives the guide
 * screen and returns the intent it started.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Intent;

import com.example.administrator.yszsapplication.activity.BootPageActivity;
import com.example.administrator.yszsapplication.activity.GuideActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent afterCountdown() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Runs main-looper work that is due within three seconds. The countdown must start the
        // next screen inside that window, or getNextStartedActivity returns null and the callers
        // fail on getComponent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheBootPageOnceThenLogin() {
        Intent next = afterCountdown();
        assertEquals(BootPageActivity.class.getName(), next.getComponent().getClassName());

        Activity boot = Robolectric.buildActivity(BootPageActivity.class, next).setup().get();
        boot.findViewById(R.id.bt_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("", SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "Bootpage", ""));
    }

    @Test
    public void laterRunGoesStraightToLogin() {
        // The preference is set before afterCountdown so that the guide screen finds it when it
        // starts.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Bootpage", "shown");
        assertEquals(LoginActivity.class.getName(), afterCountdown().getComponent().getClassName());
    }
}
