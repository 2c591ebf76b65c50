/*
 * Stand-in for the OkGo library (com.lzy.okgo.request.PostRequest): a POST sending the params as
 * an application/x-www-form-urlencoded form, or as multipart/form-data when a File param is
 * present. Upload progress is reported to the callback. Written from the app's calls.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the POST body from the base request's params: one File value anywhere makes the whole
 * body multipart/form-data, otherwise the values go as a urlencoded form; either body is wrapped
 * for upload progress and tagged for cancelTag.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildOkHttpRequest(HttpUrl url) {
        RequestBody body = hasFile() ? multipartBody() : formBody();
        return new okhttp3.Request.Builder().url(url).post(progressBody(body)).tag(tag).build();
    }

    private boolean hasFile() {
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    private RequestBody formBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                builder.add(entry.getKey(), String.valueOf(value));
            }
        }
        return builder.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                } else {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
        }
        return builder.build();
    }
}
