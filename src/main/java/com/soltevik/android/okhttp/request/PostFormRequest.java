/*
 * Turns the params into a POST body: a url-encoded form when no file is set, or a multipart form
 * of params plus the file. buildRequest only attaches that body to the prepared builder.
 */
package com.soltevik.android.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of the params as a form, or as multipart with the file in the part "file" when a file is
 * given.
 */
public class PostFormRequest extends OkHttpRequest {
    private final File file;

    public PostFormRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers, File file) {
        super(url, tag, params, headers);
        this.file = file;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // With no params and no file this yields an empty form. A null value passes through
        // String.valueOf and is sent as the text null.
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return form.build();
        }
        // Params come first, in map order, followed by the file part.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        // The file is sent under its own name with a generic binary type; OkHttp reads its
        // contents when the body is written.
        multipart.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return multipart.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
