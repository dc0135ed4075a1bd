/*
 * Runs APPClient and INSClient against a new GatewayStub for each test and records which
 * ClientHook callback fires, in order. Each request-and-answer method must return typed data that
 * the gateway derives from the request, through INS- and CASE- prefixes or stored media. Each
 * callback method must return null data, while the gateway keeps the message it decrypted.
 * onSuccess must receive the message, the response and the timing. An unsuccessful answer must
 * throw after onResponseFailure, and a gateway with nothing listening must give
 * ConnectionException after onPostFailure. JUnit creates a new instance per test, so events and
 * contexts start empty in every test.
 */
package com.bravaria.insurance.sdk.client;

import cn.hutool.core.codec.Base64;

import com.bravaria.insurance.sdk.client.ds.APPClient;
import com.bravaria.insurance.sdk.client.ins.INSClient;
import com.bravaria.insurance.sdk.exception.ClientException;
import com.bravaria.insurance.sdk.exception.ConnectionException;
import com.bravaria.insurance.sdk.exception.ServerException;
import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.message.ClaimStatusCallbackMessage;
import com.bravaria.insurance.sdk.message.GroupDummyRevokeMessage;
import com.bravaria.insurance.sdk.message.GroupInsuredApplyMessage;
import com.bravaria.insurance.sdk.message.GroupSyncInsureMessage;
import com.bravaria.insurance.sdk.message.IndividualClaimApplyMessage;
import com.bravaria.insurance.sdk.message.IndividualMediaDownloadMessage;
import com.bravaria.insurance.sdk.message.IndividualPolicyCallbackMessage;
import com.bravaria.insurance.sdk.message.IndividualPolicyQueryMessage;
import com.bravaria.insurance.sdk.message.PolicyStatusCallbackMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;
import com.bravaria.insurance.sdk.response.GroupInsuredApplyResponse;
import com.bravaria.insurance.sdk.response.GroupSyncInsureResponse;
import com.bravaria.insurance.sdk.response.IndividualClaimApplyResponse;
import com.bravaria.insurance.sdk.response.IndividualMediaDownloadResponse;
import com.bravaria.insurance.sdk.response.IndividualPolicyQueryResponse;
import com.bravaria.insurance.sdk.stub.GatewayStub;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SendTest {
    private static final String SECRET = "0123456789abcdef";
    /**
     * Filled by the hook in call order; the failure tests compare the whole list, so any extra
     * callback would fail them.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Context> contexts = new ArrayList<>();
    /**
     * Each callback records one event name, and only onSuccess also keeps its Context, so
     * contexts.get(0) belongs to the first successful send.
     */
    private final ClientHook hook = new ClientHook() {
        @Override
        public void onSuccess(Context context) {
            events.add("success");
            contexts.add(context);
        }

        @Override
        public void onPostFailure(Context context) {
            events.add("postFailure");
        }

        @Override
        public void onResponseFailure(Context context) {
            events.add("responseFailure");
        }
    };
    private GatewayStub gateway;
    private APPClient app;
    private INSClient ins;

    @BeforeEach
    void start() throws IOException {
        // The gateway's receiver shares SECRET with both senders; a sender with another secret is
        // how the failure test provokes a failed answer.
        gateway = new GatewayStub(new INSClient(ClientConfig.builder().secret(SECRET).build(), new DefaultClientHook()));
        app = new APPClient(config(SECRET, gateway.getUrl()), hook);
        // app and ins share one hook, so events collects the sends of both clients.
        ins = new INSClient(config(SECRET, gateway.getUrl()), hook);
    }

    @AfterEach
    void stop() {
        gateway.stop();
    }

    private static ClientConfig config(String secret, String url) {
        return ClientConfig.builder().appId("app").secret(secret).url(url).build();
    }

    /**
     * A callback method is answered with no content, so send must give null data; the message's
     * content is then read from what the gateway decrypted, so the caller can compare it with the
     * message's own data.
     */
    private Object dataOfCallback(AbstractClient client, BaseMessage<?> message) {
        assertNull(client.send(message).getData());
        return gateway.getReceived().getData();
    }

    @Test
    void everyMethodComesBackTyped() {
        // The gateway prefixes INS- to the platform numbers, so DS-1 gives INS-DS-1, and
        // sub-policy DS-1-2 gives INS-DS-1-2 at index 1, in the order sent.
        final GroupSyncInsureResponse.BizContentData policy = (GroupSyncInsureResponse.BizContentData) app.send(GroupSyncInsureMessage.builder().dsPolicyNo("DS-1")
                .addSubPolicy(GroupSyncInsureMessage.SubPolicy.builder().dsSubPolicyNo("DS-1-1").build())
                .addSubPolicy(GroupSyncInsureMessage.SubPolicy.builder().dsSubPolicyNo("DS-1-2").build()).build()).getData();
        assertEquals("DS-1", policy.getDsPolicyNo());
        assertEquals("INS-DS-1", policy.getInsPolicyNo());
        assertEquals(new GroupSyncInsureResponse.SubPolicy("DS-1-2", "INS-DS-1-2"), policy.getSubPolicyList().get(1));

        final GroupInsuredApplyResponse.BizContentData underwriting = (GroupInsuredApplyResponse.BizContentData) app.send(GroupInsuredApplyMessage.builder()
                .addSubPolicy(GroupInsuredApplyMessage.SubPolicy.builder().dsSubPolicyNo("DS-2-1").build()).build()).getData();
        // The gateway adds one underwriting entry per sub-policy, keeping that sub-policy's
        // number.
        assertEquals("DS-2-1", underwriting.getUnderwritingList().get(0).getDsSubPolicyNo());

        final IndividualPolicyQueryResponse.BizContentData query = (IndividualPolicyQueryResponse.BizContentData) app.send(
                IndividualPolicyQueryMessage.builder().dsSubPolicyNo("DS-3-1").build()).getData();
        assertEquals("INS-DS-3-1", query.getInsSubPolicyNo());
        // The pdf url is built from the gateway's own url and port, so it is checked against
        // getUrl() and not a fixed string.
        assertEquals(gateway.getUrl() + "policy/DS-3-1.pdf", query.getPdfUrl());

        final IndividualClaimApplyResponse.BizContentData claim = (IndividualClaimApplyResponse.BizContentData) app.send(
                IndividualClaimApplyMessage.builder().reportNo("R-1").claimAmount(500L).build()).getData();
        assertEquals("R-1", claim.getReportNo());
        assertEquals("CASE-R-1", claim.getCaseNo());

        // The stored bytes come back Base64-encoded, so decoding must give exactly 1, 2, 3.
        gateway.putMedia("M-1", new byte[] {1, 2, 3});
        final IndividualMediaDownloadResponse.BizContentData media = (IndividualMediaDownloadResponse.BizContentData) ins.send(
                IndividualMediaDownloadMessage.builder().mediaNo("M-1").build()).getData();
        assertArrayEquals(new byte[] {1, 2, 3}, Base64.decode(media.getImgBase64()));

        final IndividualPolicyCallbackMessage policyCallback = IndividualPolicyCallbackMessage.builder().insPolicyNo("INS-4").addSubPolicy("DS-4-1", "INS-4-1", "u").build();
        assertEquals(policyCallback.getData(), dataOfCallback(ins, policyCallback));
        final ClaimStatusCallbackMessage claimCallback = ClaimStatusCallbackMessage.builder().caseNo("CASE-5").claimAmount(300L).build();
        assertEquals(claimCallback.getData(), dataOfCallback(ins, claimCallback));
        final PolicyStatusCallbackMessage statusCallback = PolicyStatusCallbackMessage.builder().insPolicyNo("INS-6").policyStatus("1").build();
        assertEquals(statusCallback.getData(), dataOfCallback(ins, statusCallback));
        // The revoke goes through app, while the other three callbacks go through ins.
        final GroupDummyRevokeMessage revoke = GroupDummyRevokeMessage.builder().insPolicyNo("INS-7").addSubPolicy("INS-7-1", 100L, 10L).build();
        assertEquals(revoke.getData(), dataOfCallback(app, revoke));
        // Nine sends succeed here, five with data and four callbacks, and each fires onSuccess
        // once, so nine events.
        assertEquals(9, events.size());
    }

    @Test
    void onSuccessSeesTheContext() {
        final IndividualClaimApplyMessage message = IndividualClaimApplyMessage.builder().reportNo("R-1").build();
        final BaseResponse<?> response = app.send(message);

        // This test makes only one send, so the first recorded context is that send's.
        final Context context = contexts.get(0);
        // assertSame, not assertEquals: the hook must receive the very message given to send and
        // the very response it returned.
        assertSame(message, context.getMessage());
        assertSame(response, context.getResponse());
        // Duration.toMillis truncates, so the cost must be whole milliseconds; for example, start
        // and finish 1.9 ms apart give a cost of 1.
        assertEquals(Duration.between(context.getStartTime(), context.getFinishedTime()).toMillis(), context.getCost());
    }

    @Test
    void failedAnswersThrowAfterOnResponseFailure() {
        // The gateway has no media under "unknown", so it answers with an invalid-request reply,
        // which send must turn into ClientException.
        assertThrows(ClientException.class, () -> ins.send(IndividualMediaDownloadMessage.builder().mediaNo("unknown").build()));
        // A sender whose secret differs from the gateway's must end in ServerException, not
        // ClientException.
        final APPClient stranger = new APPClient(config("fedcba9876543210", gateway.getUrl()), hook);
        assertThrows(ServerException.class, () -> stranger.send(IndividualPolicyQueryMessage.builder().dsSubPolicyNo("DS-1").build()));
        // Both sends got an answer that was not a success, so each fires onResponseFailure, and no
        // other callback fires.
        assertEquals(Arrays.asList("responseFailure", "responseFailure"), events);
    }

    @Test
    void nothingListeningIsConnectionExceptionAfterOnPostFailure() {
        final String url = gateway.getUrl();
        // Stopping the gateway first leaves its port with nothing listening, so the post itself
        // fails and no answer arrives.
        gateway.stop();
        assertThrows(ConnectionException.class, () -> new APPClient(config(SECRET, url), hook).send(IndividualPolicyQueryMessage.builder().build()));
        // Only onPostFailure fires; no answer arrived, so neither onSuccess nor onResponseFailure
        // fires.
        assertEquals(Arrays.asList("postFailure"), events);
    }
}
