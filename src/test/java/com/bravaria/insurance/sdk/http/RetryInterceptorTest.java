/*
 * Checks that a client built with maxRetries(2) gets past two HTTP 503 answers from the gateway,
 * succeeds on its third attempt and records retryTimes 2 in its context. It also checks that three
 * 503s use up all attempts and end in ConnectionException. Both sends share one gateway, which is
 * stopped in finally.
 */
package com.bravaria.insurance.sdk.http;

import com.bravaria.insurance.sdk.client.ClientConfig;
import com.bravaria.insurance.sdk.client.ContextHolder;
import com.bravaria.insurance.sdk.client.DefaultClientHook;
import com.bravaria.insurance.sdk.client.ds.APPClient;
import com.bravaria.insurance.sdk.client.ins.INSClient;
import com.bravaria.insurance.sdk.exception.ConnectionException;
import com.bravaria.insurance.sdk.message.IndividualClaimApplyMessage;
import com.bravaria.insurance.sdk.response.IndividualClaimApplyResponse;
import com.bravaria.insurance.sdk.stub.GatewayStub;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class RetryInterceptorTest {
    private static final String SECRET = "0123456789abcdef";

    @Test
    void unsuccessfulAnswersAreRetriedUpToMaxRetries() throws IOException {
        final GatewayStub gateway = new GatewayStub(new INSClient(ClientConfig.builder().secret(SECRET).build(), new DefaultClientHook()));
        try {
            final APPClient client = new APPClient(ClientConfig.builder().appId("app").secret(SECRET).url(gateway.getUrl()).maxRetries(2).build(),
                    new DefaultClientHook());

            // With two failures queued, attempts one and two get 503 and attempt three succeeds,
            // which makes two retries.
            gateway.failNext(2);
            final IndividualClaimApplyResponse.BizContentData data = (IndividualClaimApplyResponse.BizContentData) client.send(
                    IndividualClaimApplyMessage.builder().reportNo("R-1").build()).getData();
            assertEquals("CASE-R-1", data.getCaseNo());
            // The context is read through ContextHolder on the same thread right after send, so it
            // is expected to be that send's context.
            assertEquals(2, ContextHolder.getContext().getRetryTimes());

            // One attempt plus two retries makes three attempts, and all three get 503, so the
            // send gives up.
            gateway.failNext(3);
            assertThrows(ConnectionException.class, () -> client.send(IndividualClaimApplyMessage.builder().reportNo("R-2").build()));
        } finally {
            gateway.stop();
        }
    }
}
