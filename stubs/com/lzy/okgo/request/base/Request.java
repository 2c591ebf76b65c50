/*
 * Stand-in for the OkGo library (com.lzy.okgo.request.base.Request): the base of GetRequest and
 * PostRequest, written from the app's calls: tag(..), params(key, value[, isReplace...]) and
 * execute(callback).
 *
 * execute() hands the call to OkHttp's async dispatcher (enqueue), so the network work runs on an
 * OkHttp thread. The callback is driven on the Android main thread through a Handler on
 * Looper.getMainLooper(): onStart (called at once when execute() runs on the main thread), then
 * onSuccess (HTTP 2xx) or onError (network failure, bad URL, non-2xx; for non-2xx the body is
 * still converted and handed over), then onFinish, the last two in one main-looper message.
 *
 * The system property "okgo.baseUrl" (e.g. "http://127.0.0.1:43123") is read at each request:
 * when set, the request goes to that origin (scheme, host, port) instead of the one in the URL,
 * keeping the path and query.
 *
 * A call cancelled through OkGo.getInstance().cancelTag(tag) runs none of its callbacks after that.
 *
 * params: a later value for the same key replaces the earlier one unless isReplace is false, then
 * it is added as another value. A null value is left out of the request.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Map<String, List<Object>> params = new LinkedHashMap<>();

    private AbsCallback<T> callback;
    private Call call;
    private Handler mainHandler;

    protected Request(String url) {
        this.url = url;
    }

    /** Builds the OkHttp request for the (already redirected) URL from the params. */
    protected abstract okhttp3.Request buildOkHttpRequest(HttpUrl url);

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    public R params(String key, int value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    public R params(String key, File file, boolean... isReplace) {
        return put(key, file, isReplace);
    }

    private R put(String key, Object value, boolean[] isReplace) {
        if (key == null || value == null) {
            return self();
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<Object> values = params.get(key);
        if (replace || values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return self();
    }

    public void execute(final AbsCallback<T> callback) {
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                }
            });
        }

        okhttp3.Request request;
        try {
            request = buildOkHttpRequest(resolveUrl());
        } catch (RuntimeException e) {
            deliver(Response.<T>error(null, e, null), false);
            return;
        }
        call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(Response.<T>error(null, e, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    if (response.isSuccessful()) {
                        deliver(Response.success(body, response), true);
                    } else {
                        Exception e = new IOException("HTTP " + response.code() + " " + response.message()
                                + " for " + response.request().url());
                        deliver(Response.error(body, e, response), false);
                    }
                } catch (Throwable t) {
                    deliver(Response.<T>error(null, t, response), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private HttpUrl resolveUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        String baseUrl = System.getProperty(OkGo.BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            return parsed;
        }
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IllegalArgumentException("bad " + OkGo.BASE_URL_PROPERTY + ": " + baseUrl);
        }
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private void deliver(final Response<T> response, final boolean success) {
        final AbsCallback<T> cb = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (success) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(response);
                }
                cb.onFinish();
            }
        });
    }

    /** Wraps a request body so that writing it reports upload progress to the callback. */
    protected RequestBody progressBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                ForwardingSink counting = new ForwardingSink(sink) {
                    private long written;
                    private int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        int percent = total > 0 ? (int) (written * 100 / total) : -1;
                        if (percent != lastPercent || total <= 0) {
                            lastPercent = percent;
                            postProgress(new Progress(written, total));
                        }
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
    }

    private void postProgress(final Progress progress) {
        final AbsCallback<T> cb = callback;
        if (cb == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.uploadProgress(progress);
            }
        });
    }
}
