/*
 * Client side of the signed, encrypted exchange. send puts a fresh Context in ContextHolder, has
 * the message build its request body from appId and secret, posts it, parses the reply, checks its
 * code and decrypts its biz content for the message's route. The hook is told of success, post
 * failure or response failure through that same Context. The other public methods serve the
 * receiving side: checkSign recomputes an incoming message's signature, decryptMessage unwraps it,
 * and success, systemError and invalidRequest build encrypted replies that echo the message's sign
 * and traceId.
 */
package com.bravaria.insurance.sdk.client;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;

import com.bravaria.insurance.sdk.MethodRoute;
import com.bravaria.insurance.sdk.exception.ClientException;
import com.bravaria.insurance.sdk.exception.ConnectionException;
import com.bravaria.insurance.sdk.exception.ServerException;
import com.bravaria.insurance.sdk.http.HttpClient;
import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;
import com.bravaria.insurance.sdk.response.NoContentResponse;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.bravaria.insurance.sdk.Constant.ERROR_CODE;
import static com.bravaria.insurance.sdk.Constant.FAILED_CODE;
import static com.bravaria.insurance.sdk.Constant.SIGN_TYPE;
import static com.bravaria.insurance.sdk.Constant.SUCCESS_CODE;
import static com.bravaria.insurance.sdk.Constant.VERSION;

public abstract class AbstractClient {
    private static final Logger log = LoggerFactory.getLogger(AbstractClient.class);
    private final HttpClient httpClient;
    private final ClientHook hook;
    private final ClientConfig config;

    protected AbstractClient(ClientConfig clientConfig, ClientHook clientHook) {
        this.config = clientConfig;
        this.hook = clientHook;
        // Reads config, not the parameter, for the timeout, so config must be assigned before this
        // line.
        this.httpClient = new HttpClient(clientConfig.getMaxRetries(), config.getTimeout());
    }

    public BaseResponse<?> send(final BaseMessage<?> message) {
        // Each send replaces the Context, so the hooks only see the data of the current call.
        ContextHolder.setContext(new Context());
        ContextHolder.getContext().setClient(this);
        ContextHolder.getContext().setStartTime(Instant.now());
        ContextHolder.getContext().setMessage(message);

        final String responseStr;
        // Built outside the try, so a failure while building the body is neither wrapped in
        // ConnectionException nor passed to a hook.
        final String requestBody = message.toRequestBody(config.getAppId(), config.getSecret());
        try {
            responseStr = httpClient.post(message.getTraceId(), config.getUrl(), requestBody);
            log.info("traceId: {}, post success, responseStr: {}", message.getTraceId(), responseStr);
            ContextHolder.getContext().setFinishedTime(Instant.now());
        } catch (Exception e) {
            ContextHolder.getContext().setError(e);
            hook.onPostFailure(ContextHolder.getContext());
            throw new ConnectionException(e);
        } finally {
            ContextHolder.getContext().calcCost();
        }


        // Failures from parsing, code checks or decryption go to onResponseFailure and are
        // rethrown unchanged.
        try {
            final BaseResponse<?> response = BaseResponse.fromResponseBody(responseStr);
            ContextHolder.getContext().setResponse(response);
            checkAndDecryptResponse(message, response);
            hook.onSuccess(ContextHolder.getContext());
            return response;
        } catch (Exception e) {
            ContextHolder.getContext().setError(e);
            hook.onResponseFailure(ContextHolder.getContext());
            throw e;
        }
    }

    private void checkAndDecryptResponse(BaseMessage<?> message, BaseResponse<?> response) {
        // Only FAILED_CODE and ERROR_CODE are turned into exceptions. Any other code continues to
        // decryption.
        if (!Objects.equals(response.getCode(), SUCCESS_CODE)) {
            if (Objects.equals(response.getCode(), FAILED_CODE)) {
                throw new ClientException(response.getCode() + ": " + response.getMsg());
            }
            if (Objects.equals(response.getCode(), ERROR_CODE)) {
                throw new ServerException(response.getCode() + ": " + response.getMsg());
            }
        }
        try {
            // Decryption needs the route to know which response type the biz content becomes. A
            // decryption failure is wrapped in ServerException.
            decryptResponse(response, message.getMethodRoute());
        } catch (Exception e) {
            throw new ServerException(e);
        }
    }

    /**
     * Rebuilds the signature from the message's fields, plus the fixed SIGN_TYPE and VERSION. The
     * steps are: JSON-serialize the map, take the MD5 hex, uppercase it, Base64-encode the UTF-8
     * bytes, then uppercase the result. For example, the 32 hex characters give 32 bytes, which
     * encode to 44 Base64 characters. A mismatch throws ClientException.
     */
    public void checkSign(BaseMessage<?> message) {
        // LinkedHashMap keeps this insertion order in the JSON. Reordering the puts changes the
        // string and therefore the signature.
        final Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("appId", message.getAppId());
        requestMap.put("bizContent", message.getBizContent());
        requestMap.put("method", message.getMethod());
        requestMap.put("signType", SIGN_TYPE);
        requestMap.put("timestamp", message.getTimestamp());
        requestMap.put("traceId", message.getTraceId());
        requestMap.put("version", VERSION);

        // 3. 请求参数转换为Json字符串
        final String requestJsonStr = JSONUtil.toJsonStr(requestMap);

        // 4. 对Json字符串进行MD5加密
        final String md5 = SecureUtil.md5(requestJsonStr);

        // 5. MD5加密后的字符串转为大写
        // 6. 将大写字符串进行base64加密
        final String sign = Base64.encode(md5.toUpperCase().getBytes(StandardCharsets.UTF_8)).toUpperCase();
        if (!sign.equals(message.getSign())) {
            throw new ClientException("签名错误");
        }
    }

    public void decryptMessage(BaseMessage<?> message) {
        message.decryptBizContent(config.getSecret());
    }

    public void decryptResponse(BaseResponse<?> response, MethodRoute methodRoute) {
        response.decryptBizContent(config.getSecret(), methodRoute);
    }

    /**
     * Marks the caller-supplied response as successful and echoes the request's sign and traceId
     * before encrypting it with the secret.
     */
    public BaseResponse<?> success(BaseMessage<?> message, BaseResponse<?> response) {
        response.setCode(SUCCESS_CODE);
        response.setMsg("Success");
        response.setSign(message.getSign());
        response.setTraceId(message.getTraceId());

        return response.toResponse(config.getSecret());
    }

    /**
     * Same echo as success but with ERROR_CODE and an empty NoContentResponse body.
     */
    public BaseResponse<?> systemError(BaseMessage<?> message) {
        final BaseResponse<?> response = new NoContentResponse();
        response.setCode(ERROR_CODE);
        response.setMsg("System Error");
        response.setSign(message.getSign());
        response.setTraceId(message.getTraceId());
        return response.toResponse(config.getSecret());
    }

    /**
     * Same as systemError but uses FAILED_CODE, which the sending side maps to ClientException.
     */
    public BaseResponse<?> invalidRequest(BaseMessage<?> message) {
        final BaseResponse<?> response = new NoContentResponse();
        response.setCode(FAILED_CODE);
        response.setMsg("Business Failed");
        response.setSign(message.getSign());
        response.setTraceId(message.getTraceId());
        return response.toResponse(config.getSecret());
    }
}
