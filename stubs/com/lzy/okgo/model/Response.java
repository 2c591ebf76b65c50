/*
 * Stand-in for the OkGo library (com.lzy.okgo.model.Response): the result handed to a callback's
 * onSuccess/onError. Written from the app's calls (body()); code() and getException() let
 * onError see what went wrong.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** A 2xx answer with its converted body. */
    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw.code(), null);
    }

    /** A failure: raw is null when no HTTP answer came (network error), body may be null. */
    public static <T> Response<T> error(T body, Throwable exception, okhttp3.Response raw) {
        return new Response<>(body, raw != null ? raw.code() : -1, exception);
    }

    /** The converted body (for StringCallback the response text); null after a network failure. */
    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return code;
    }

    /** Why the request failed, or null on success. */
    public Throwable getException() {
        return exception;
    }
}
