/*
 * Stand-in for the OkGo library (com.lzy.okgo.request.GetRequest): a GET whose params go into
 * the query string of the URL. Written from the app's calls.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildOkHttpRequest(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        if ("".equals(url.encodedQuery())) {
            builder.encodedQuery(null); // "...applist?" carries an empty query: drop it before adding params
        }
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(value));
            }
        }
        return new okhttp3.Request.Builder().url(builder.build()).get().tag(tag).build();
    }
}
