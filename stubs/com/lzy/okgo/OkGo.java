/*
 * Stand-in for the OkGo library (com.lzy.okgo): the entry point, written from the app's calls
 * (OkGo.<String>get(url), OkGo.<String>post(url), plus OkGo.get/OkGo.post used as raw types)
 * and getInstance().cancelTag(tag).
 * The HTTP work is done by OkHttp 3 (one shared OkHttpClient, calls run on its async dispatcher);
 * callbacks are delivered on the Android main thread, see com.lzy.okgo.request.base.Request.
 *
 * Setting: system property "okgo.baseUrl" (e.g. "http://127.0.0.1:43123"), read at each request.
 * When set, every request goes to that origin (scheme, host and port) instead of the one in the
 * app's URL; the path and query of the app's URL are kept.
 *
 * For tests: getInstance().getOkHttpClient() gives the shared client, so
 * getOkHttpClient().dispatcher().runningCallsCount() + queuedCallsCount() tells whether requests
 * are still in flight (a finished call has already posted its callback to the main looper).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    /** System property naming the origin all requests are sent to instead of the app's one. */
    public static final String BASE_URL_PROPERTY = "okgo.baseUrl";

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels the queued and running calls whose request was given this tag. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
