/*
 * Connection settings for a client: appId and secret go into request bodies and decryption, url is
 * the post target, and maxRetries and timeout are handed to HttpClient. The builder defaults these
 * last two to 0 and 5000.
 */
package com.bravaria.insurance.sdk.client;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * client 配置
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClientConfig {
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 密钥
     */
    private String secret;
    /**
     * 请求地址
     */
    private String url;

    /**
     * 最大努力次数, 默认为0
     */
    @Builder.Default
    private int maxRetries = defaultMaxRetries();

    /**
     * 超时时间, 默认为5000
     */
    @Builder.Default
    private int timeout = defaultTimeout();

    private static int defaultMaxRetries() {
        return 0;
    }

    private static int defaultTimeout() {
        return 5000;
    }
}
