/*
 * Holds the state of one request, which is its client, message, response, timing, error and retry
 * count, with the elapsed cost kept in milliseconds.
 */
package com.bravaria.insurance.sdk.client;

import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;

import java.time.Duration;
import java.time.Instant;

import lombok.Data;

/**
 * 一次请求的上下文
 */
@Data
public class Context {
    private AbstractClient client;
    private BaseMessage<?> message;
    private BaseResponse<?> response;
    private Instant startTime;
    private Instant finishedTime;
    private Exception error;
    /**
     * 已重试次数
     */
    private int retryTimes;
    /**
     * 耗时（毫秒）
     */
    private long cost;

    /**
     * 计算耗时，请求失败未设置完成时间时计算到当前时间
     */
    public void calcCost() {
        // startTime must be set first, or Duration.between fails on null; for example, a start of
        // 10:00:00.000 and a finish of 10:00:01.250 give 1250.
        cost = Duration.between(startTime, finishedTime == null ? Instant.now() : finishedTime).toMillis();
    }
}
