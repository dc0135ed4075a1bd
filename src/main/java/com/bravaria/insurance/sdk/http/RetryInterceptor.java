/*
 * OkHttp interceptor that sends a request again while an attempt throws an IOException or returns
 * a non-2xx response, up to maxRetries extra tries. The attempt counter lives in ContextHolder's
 * context rather than in the interceptor, so it is shared with whatever else reads that context
 * and is not reset here.
 */
package com.bravaria.insurance.sdk.http;

import com.bravaria.insurance.sdk.client.ContextHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 请求重试拦截器（网络IO错误或响应不成功时重试）
 */
public class RetryInterceptor implements Interceptor {

    private static final Logger log = LoggerFactory.getLogger(RetryInterceptor.class);

    private final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        String traceId = chain.request().header("X-TRACE-ID");
        // With maxRetries 2 and a counter starting at 0, attempts run at counts 0, 1 and 2; only
        // the attempt at count 2 is the last try, and only its IOException propagates.
        boolean lastTry = (getRetryTimes() == maxRetries);
        Response response = doProceed(chain, lastTry);
        while (!isSuccess(response)) {
            plusRetryTimes();
            // A non-2xx response on the last try ends the loop here and is returned to the caller
            // without being closed.
            if (getRetryTimes() > maxRetries) {
                break;
            }
            lastTry = (getRetryTimes() == maxRetries);
            if (response != null) {
                // Closes the discarded response before proceeding again on the same chain.
                response.close();
            }
            response = doProceed(chain, lastTry);
        }
        log.info("traceId: {}, request success, retry times: {}", traceId, getRetryTimes());
        return response;
    }

    private Response doProceed(Chain chain, boolean lastTry) throws IOException {
        String traceId = chain.request().header("X-TRACE-ID");
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            log.warn("traceId: {}, request failed, retry {} times, reason: {}", traceId, getRetryTimes(), e.getMessage());
            if (lastTry) {
                throw e;
            }
            // Null marks a failed attempt so the loop in intercept treats it as unsuccessful and
            // retries.
            return null;
        }
    }

    private boolean isSuccess(Response response) {
        if (response == null) {
            return false;
        }
        return response.isSuccessful();
    }

    private int getRetryTimes() {
        return ContextHolder.getContext().getRetryTimes();
    }

    private void plusRetryTimes() {
        ContextHolder.getContext().setRetryTimes(getRetryTimes() + 1);
    }

}
