/*
 * Sends JSON by POST through one OkHttp client, built with a retry interceptor and a single
 * millisecond timeout shared by connect, read and write. post blocks the caller, tags the request
 * with a trace id header and returns the body text.
 */
package com.bravaria.insurance.sdk.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP 客户端，在调用线程上同步发送 JSON 请求
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;

    public HttpClient(int maxRetries, int timeout) {
        this.client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(maxRetries))
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public String post(String traceId, String url, String body) throws IOException {
        final Request request = new Request.Builder()
                .url(url)
                .header("X-TRACE-ID", traceId)
                .post(RequestBody.create(body, JSON))
                .build();
        // try-with-resources closes the response on every path, including the throw; any status
        // outside 200-299 becomes an IOException that carries only the code.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
