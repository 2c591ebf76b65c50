/*
 * Base class for Robolectric screen tests. Before each test it starts a fresh backend and points
 * the app at it, and it stops the backend afterwards. Helpers open activities, type, click and
 * then wait in idle until OkGo has no calls left and the main looper is drained, so assertions see
 * the result of finished network callbacks. Other helpers write the signed-in state and a shop
 * straight into the backend and SharedPreferences, follow started intents, answer pickers and
 * dialogs, and post forms directly to the backend to set up data.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Backend;
import okhttp3.Dispatcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Robolectric tests that run the app's screens against the backend stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    /**
     * Set in startBackend before each test; subclasses use it to seed data and to read it back.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.pointApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until no request is in flight and no callback is waiting. */
    protected static void idle() throws InterruptedException {
        // OkGo's shared OkHttp dispatcher counts queued and running calls; a total of zero means
        // no request is pending.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The wait is capped at 10 seconds, so a hung request ends the wait instead of hanging the
        // test run.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Idling before the wait lets posted work start its requests, and idling after it runs
            // the callbacks those requests posted to the main thread. The outer loop repeats
            // because those callbacks may start further requests.
            shadowOf(getMainLooper()).idle();
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
    }

    /** A registered person, signed in as LoginActivity leaves it: token and login state stored. */
    protected Map<String, Object> signIn(String phone) {
        // Writes the same preference keys a real login stores, so screens open already signed in
        // without going through the login flow.
        Map<String, Object> user = backend.addUser(phone, "abc123");
        // The token is built from the phone number and registered in backend.tokens, so the
        // backend can map requests carrying it back to this phone.
        String token = "token-" + phone;
        backend.tokens.put(token, phone);
        SharedPreferencesUtils.setParam(context(), "TOKEN", token);
        SharedPreferencesUtils.setParam(context(), "LOGINSTATE", true);
        SharedPreferencesUtils.setParam(context(), "USER_ID", user.get("id"));
        return user;
    }

    /** A shop of the signed-in person, picked as MainActivity leaves it: its id stored as "id". */
    protected Map<String, Object> shop(Map<String, Object> user, String name) {
        Map<String, Object> shop = new java.util.LinkedHashMap<>();
        shop.put("id", backend.newId());
        shop.put("shopName", name);
        shop.put("userId", user.get("id"));
        backend.table("shops").add(shop);
        // The shop id is stored under the key id, which screens read as the current shop.
        SharedPreferencesUtils.setParam(context(), "id", shop.get("id"));
        SharedPreferencesUtils.setParam(context(), "org_name", name);
        return shop;
    }

    protected static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return open(type, new Intent(context(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup() drives the activity through create, start, resume and visible; idle then lets
        // its first requests finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Asserts that from started the given screen next, and opens it with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Each call consumes the next started intent, so one started screen cannot be followed
        // twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // The check compares the target class, not only whether something was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view of the given type under root whose text, if asked for, is the given text. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search, with the root checked before its children in child order. When a
        // text is given, the type must be a TextView, or the cast fails.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the picker that activity started last with a new picture file of that name. */
    protected static void answerPicker(Activity activity, String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        // Writes a real 8x8 PNG to the cache directory.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // The pending for-result request is consumed and answered with RESULT_OK and the file's
        // URI, as a picker would answer it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Taps the confirm button of the dialog shown last. */
    protected static void confirm() throws InterruptedException {
        // Works only for dialogs whose layout contains btn_comfirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
    }

    /** A form posted to the stand-in with the signed-in person's token; its answer, which must say code 0. */
    protected Map<String, Object> post(String path, Map<String, String> form) throws Exception {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        // The stored token goes first as a_token, followed by the given fields in map order.
        body.add("a_token", (String) SharedPreferencesUtils.getParam(context(), "TOKEN", ""));
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.baseUrl() + "/" + path).post(body.build()).build();
        // A separate OkHttp client, so this setup request never appears in the OkGo dispatcher
        // that idle waits on.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> answer = new com.google.gson.Gson().fromJson(response.body().string(), Map.class);
            // Gson reads JSON numbers in a Map as Double, hence the Number cast. The whole answer
            // is used as the failure message, so a refused post shows the server's reply.
            assertEquals(answer.toString(), 0, ((Number) answer.get("code")).intValue());
            return answer;
        }
    }

    protected static String toast() {
        // Text of the most recent toast, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
