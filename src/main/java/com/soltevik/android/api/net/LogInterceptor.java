/*
 * Logs each OkHttp call in the interceptor chain. The URL, method, headers and text request body
 * are logged before the call proceeds, and the text response body after it returns. isText decides
 * what counts as text from the media type. Bodies with no content type are skipped silently, and
 * other types log a placeholder line. Any failure while logging is printed and swallowed, so
 * logging never fails the request.
 */
package com.soltevik.android.api.net;

import com.soltevik.android.api.net.log.YwLogAdapter;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {

    private YwLogAdapter mLog;

    /**
     * Every LogInterceptor shares the one adapter that YwLogAdapter.newInstance returns.
     */
    public LogInterceptor() {
        mLog = YwLogAdapter.newInstance();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //打印请求信息
        logRequest(request);

        // The request is logged before proceed runs. The response passed on down the chain is the
        // one logResponse returns, because the original body may already have been read.
        Response response = chain.proceed(request);
        //打印响应信息
        return logResponse(response);
    }

    private Response logResponse(Response response) {
        try {
            ResponseBody body = response.newBuilder().build().body();
            if (body != null) {
                MediaType mediaType;
                if ((mediaType = body.contentType()) != null) {
                    if (isText(mediaType)) {
                        // string() reads the whole body into memory and consumes it, which is why
                        // a new body is built just below from the same text and media type.
                        String resp = body.string();
                        mLog.d("response---> %s", resp);
                        // 响应体已被读取，需要重新构建
                        body = ResponseBody.create(mediaType, resp);
                        response = response.newBuilder().body(body).build();
                    } else {
                        mLog.d("params---> %s", "mediaType is not text, ignored...");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception was caught, the response that was passed in is returned unchanged.
        return response;
    }

    private void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            mLog
                    .d("url---> %s method---> %s", url, request.method());
            if (headers != null && headers.size() > 0) {
                mLog
                        .d("headers---> %s", headers.toString());
            }
            RequestBody requestBody;
            // A body is only logged when it declares a content type; a body without one produces
            // no params line at all.
            if ((requestBody = request.body()) != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        mLog
                                .d("params---> %s", bodyToString(request));
                    } else {
                        mLog
                                .d("params---> %s", "mediaType is not text, ignored...");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any type whose top-level type is text matches; otherwise only the subtype is compared.
     * For example, application/json, text/xml and text/plain all match.
     */
    private boolean isText(MediaType mediaType) {
        return mediaType != null
                && ("text".equals(mediaType.type())
                || "text".equals(mediaType.subtype())
                || "json".equals(mediaType.subtype())
                || "xml".equals(mediaType.subtype())
                || "html".equals(mediaType.subtype())
                || "webviewhtml".equals(mediaType.subtype())
                || "x-www-form-urlencoded".equals(mediaType.subtype()));
    }

    /**
     * Writes the body into an in-memory okio Buffer and decodes it as UTF-8; logRequest has
     * already checked that the body is non-null. Any exception yields a fixed message instead, so
     * this method never throws.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return "something error when read request body";
        }
    }
}
