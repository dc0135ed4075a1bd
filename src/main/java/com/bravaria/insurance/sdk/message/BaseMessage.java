/*
 * Builds and protects request messages. buildMessage fills in the route's method name, the
 * timestamp, a fresh trace id, the sign type and the version. toRequestBody then AES-encrypts data
 * into bizContent, signs the header fields and serializes the whole message. decryptBizContent
 * reverses the encryption using the subclass's generic type argument.
 */
package com.bravaria.insurance.sdk.message;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.TypeUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;

import com.bravaria.insurance.sdk.MethodRoute;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import static com.bravaria.insurance.sdk.Constant.SIGN_TYPE;
import static com.bravaria.insurance.sdk.Constant.TIME_PATTERN;
import static com.bravaria.insurance.sdk.Constant.VERSION;

/**
 * 请求消息，data 为业务数据，加密后放入 bizContent
 */
@Getter
@Setter
public abstract class BaseMessage<T> {
    private String appId;
    private String bizContent;
    private String method;
    private String signType;
    private String timestamp;
    private String traceId;
    private String version;
    private String sign;
    private transient T data;

    public static <M extends BaseMessage<?>> M buildMessage(Class<M> clazz) {
        final M message = ReflectUtil.newInstance(clazz);
        message.setMethod(MethodRoute.valueOfRequestClass(clazz).getMethodName());
        message.setTimestamp(DateUtil.format(new Date(), TIME_PATTERN));
        message.setTraceId(IdUtil.fastSimpleUUID());
        message.setSignType(SIGN_TYPE);
        message.setVersion(VERSION);
        return message;
    }

    public MethodRoute getMethodRoute() {
        return MethodRoute.valueOfRequestClass(getClass());
    }

    /**
     * 加密业务数据并签名，返回请求体
     */
    public String toRequestBody(String appId, String secret) {
        this.appId = appId;
        // The secret's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long;
        // assigning appId here also puts it into the final JSON.
        this.bizContent = SecureUtil.aes(secret.getBytes(StandardCharsets.UTF_8)).encryptBase64(JSONUtil.toJsonStr(data));
        // Insertion order fixes the JSON field order, and the MD5 depends on that text, so a
        // verifier must hash these same fields in this order.
        final Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("appId", appId);
        requestMap.put("bizContent", bizContent);
        requestMap.put("method", method);
        requestMap.put("signType", SIGN_TYPE);
        requestMap.put("timestamp", timestamp);
        requestMap.put("traceId", traceId);
        requestMap.put("version", VERSION);
        final String md5 = SecureUtil.md5(JSONUtil.toJsonStr(requestMap));
        // The sign is the hex MD5 in upper case, Base64-encoded and then uppercased again.
        this.sign = Base64.encode(md5.toUpperCase().getBytes(StandardCharsets.UTF_8)).toUpperCase();
        return JSONUtil.toJsonStr(this);
    }

    /**
     * 解密 bizContent 为业务数据
     */
    public void decryptBizContent(String secret) {
        final String json = SecureUtil.aes(secret.getBytes(StandardCharsets.UTF_8)).decryptStr(bizContent);
        // The target type is the runtime subclass's type argument, so this works only on a
        // concrete subclass that fixes T.
        this.data = JSONUtil.toBean(json, TypeUtil.getTypeArgument(getClass()), false);
    }
}
