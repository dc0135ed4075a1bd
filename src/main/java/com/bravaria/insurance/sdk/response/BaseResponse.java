/*
 * Carries a response whose business data travels AES-encrypted in bizContent. fromResponseBody
 * parses the raw JSON without a data type, and decryptBizContent then resolves that type through
 * the route's response class. toResponse encrypts data for sending.
 */
package com.bravaria.insurance.sdk.response;

import cn.hutool.core.util.TypeUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;

import com.bravaria.insurance.sdk.MethodRoute;

import java.nio.charset.StandardCharsets;

import lombok.Getter;
import lombok.Setter;

/**
 * 响应，data 为业务数据，加密后放入 bizContent
 */
@Getter
@Setter
public class BaseResponse<T> {
    private String code;
    private String msg;
    private String sign;
    private String traceId;
    private String bizContent;
    private transient T data;

    public static BaseResponse<?> fromResponseBody(String body) {
        return JSONUtil.toBean(body, BaseResponse.class);
    }

    /**
     * 解密 bizContent 为 route 对应响应类型的业务数据，无内容时跳过
     */
    public void decryptBizContent(String secret, MethodRoute route) {
        if (bizContent != null) {
            final String json = SecureUtil.aes(secret.getBytes(StandardCharsets.UTF_8)).decryptStr(bizContent);
            // The route supplies the type because an instance made by fromResponseBody is a raw
            // BaseResponse with no type argument of its own.
            this.data = JSONUtil.toBean(json, TypeUtil.getTypeArgument(route.getResponseClass()), false);
        }
    }

    /**
     * 加密业务数据放入 bizContent，返回待发送的响应
     */
    public BaseResponse<?> toResponse(String secret) {
        // Null data leaves any existing bizContent unchanged.
        if (data != null) {
            this.bizContent = SecureUtil.aes(secret.getBytes(StandardCharsets.UTF_8)).encryptBase64(JSONUtil.toJsonStr(data));
        }
        return this;
    }
}
