package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Intent;

import com.example.administrator.yszsapplication.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (README: mvn test -Dtest=Start): the backend stand-in on a loopback
 * port, then the manifest's launcher activity, following each screen to the one it opens and
 * printing which screens opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        backend.pointApp();
        try {
            Activity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
            System.out.println("screen opened: " + screen.getClass().getSimpleName());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("screen opened: " + type.getSimpleName());
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
        } finally {
            backend.stop();
        }
    }
}
