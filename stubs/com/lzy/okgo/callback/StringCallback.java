/*
 * Stand-in for the OkGo library (com.lzy.okgo.callback.StringCallback): a callback whose body is
 * the response text (charset from the Content-Type, UTF-8 by default, as OkHttp decodes it).
 * Written from the app's calls.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body != null ? body.string() : null;
    }
}
