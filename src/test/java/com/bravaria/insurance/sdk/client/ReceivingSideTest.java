/*
 * Tests a client's receiving side without HTTP. A message is turned into a request body with
 * toRequestBody and parsed back into the class named by its method field. It is then verified with
 * checkSign and decrypted with decryptMessage. A reply built with success is written as wire JSON,
 * read back with fromResponseBody and decrypted with decryptBizContent. One case alters a signed
 * field and expects checkSign to throw ClientException. Sender and receiver share SECRET.
 */
package com.bravaria.insurance.sdk.client;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.bravaria.insurance.sdk.MethodRoute;
import com.bravaria.insurance.sdk.client.ins.INSClient;
import com.bravaria.insurance.sdk.exception.ClientException;
import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.message.GroupSyncInsureMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;
import com.bravaria.insurance.sdk.response.GroupSyncInsureResponse;

import org.junit.jupiter.api.Test;

import static com.bravaria.insurance.sdk.Constant.SUCCESS_CODE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ReceivingSideTest {
    private static final String SECRET = "0123456789abcdef";
    /**
     * The receiver's secret must match the one the body is signed and encrypted with, or
     * decryption cannot give back the sent data.
     */
    private final INSClient receiver = new INSClient(ClientConfig.builder().appId("ins").secret(SECRET).build(), new DefaultClientHook());

    private static GroupSyncInsureMessage message() {
        return GroupSyncInsureMessage.builder().orgName("Bravaria").dsPolicyNo("DS-1")
                .addSubPolicy(GroupSyncInsureMessage.SubPolicy.builder().dsSubPolicyNo("DS-1-1").premium(1200L).build())
                .build();
    }

    /**
     * Reads a body the way the gateway does: the method name picks the MethodRoute, and its
     * request class is the concrete message type that the JSON is bound to.
     */
    private static BaseMessage<?> parse(String body) {
        final MethodRoute route = MethodRoute.valueOfMethodName(JSONUtil.parseObj(body).getStr("method"));
        return JSONUtil.toBean(body, route.getRequestClass());
    }

    @Test
    void signedBodyIsCheckedAndDecrypted() {
        final GroupSyncInsureMessage sent = message();
        final BaseMessage<?> received = parse(sent.toRequestBody("app", SECRET));

        receiver.checkSign(received);
        // The test expects checkSign to pass even on a client built without any config.
        new INSClient().checkSign(received);
        // The sign is checked over the body as received, before decryptMessage changes the
        // message's content in place, which the equality assertion below depends on.
        receiver.decryptMessage(received);

        assertEquals(GroupSyncInsureMessage.class, received.getClass());
        // The decrypted data must equal the sent data field for field, including the sub-policy's
        // premium of 1200.
        assertEquals(sent.getData(), received.getData());
    }

    @Test
    void changedFieldFailsSign() {
        final JSONObject body = JSONUtil.parseObj(message().toRequestBody("app", SECRET));
        // Changing timestamp after signing must make the sign stale, so the test relies on
        // timestamp being covered by the sign.
        body.set("timestamp", "2000-01-01 00:00:00");

        assertThrows(ClientException.class, () -> receiver.checkSign(parse(body.toString())));
    }

    @Test
    void successReplyDecryptsToTypedData() {
        final GroupSyncInsureMessage sent = message();
        final GroupSyncInsureResponse reply = GroupSyncInsureResponse.builder().setDsPolicyNo("DS-1").setInsPolicyNo("INS-1")
                .addSubPolicy(new GroupSyncInsureResponse.SubPolicy("DS-1-1", "INS-1-1")).build();

        // The assertions below expect success to carry the request's traceId into the reply and to
        // set SUCCESS_CODE.
        final String wire = JSONUtil.toJsonStr(receiver.success(sent, reply));
        final BaseResponse<?> response = BaseResponse.fromResponseBody(wire);
        // The route is passed so the decrypted content is bound to the GROUP_SYNC_INSURE response
        // data, which is then compared with the reply's data.
        response.decryptBizContent(SECRET, MethodRoute.GROUP_SYNC_INSURE);

        assertEquals(SUCCESS_CODE, response.getCode());
        assertEquals(sent.getTraceId(), response.getTraceId());
        assertEquals(reply.getData(), response.getData());
    }
}
