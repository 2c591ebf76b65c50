/*
 * Stand-in for the OkGo library (com.lzy.okgo.callback.AbsCallback): base of StringCallback.
 * All methods are called on the Android main thread, in the order onStart, uploadProgress (POST
 * only, zero or more times), then onSuccess or onError, then onFinish. Written from the app's calls.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Turns the OkHttp answer into the body type; runs on the OkHttp thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }
}
