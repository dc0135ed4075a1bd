// Stand-in for the counterparty's gateway (the insurer's for APPClient, the platform's for INSClient), which can't be had here.
package com.bravaria.insurance.sdk.stub;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.IoUtil;
import cn.hutool.json.JSONUtil;

import com.bravaria.insurance.sdk.MethodRoute;
import com.bravaria.insurance.sdk.client.AbstractClient;
import com.bravaria.insurance.sdk.exception.ClientException;
import com.bravaria.insurance.sdk.message.BaseMessage;
import com.bravaria.insurance.sdk.message.GroupInsuredApplyMessage;
import com.bravaria.insurance.sdk.message.GroupSyncInsureMessage;
import com.bravaria.insurance.sdk.message.IndividualClaimApplyMessage;
import com.bravaria.insurance.sdk.message.IndividualMediaDownloadMessage;
import com.bravaria.insurance.sdk.message.IndividualPolicyQueryMessage;
import com.bravaria.insurance.sdk.response.BaseResponse;
import com.bravaria.insurance.sdk.response.GroupInsuredApplyResponse;
import com.bravaria.insurance.sdk.response.GroupSyncInsureResponse;
import com.bravaria.insurance.sdk.response.IndividualClaimApplyResponse;
import com.bravaria.insurance.sdk.response.IndividualMediaDownloadResponse;
import com.bravaria.insurance.sdk.response.IndividualPolicyQueryResponse;
import com.bravaria.insurance.sdk.response.NoContentResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

/**
 * 对方网关替身：用本 SDK 的接收端调用验签、解密并应答
 */
public class GatewayStub {
    private final AbstractClient receiver;
    private final HttpServer server;
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private int unavailable;
    /**
     * 最近收到并解密的消息
     */
    @Getter
    private volatile BaseMessage<?> received;

    /**
     * @param receiver 网关一侧的客户端，其密钥用于解密与应答
     */
    public GatewayStub(AbstractClient receiver) throws IOException {
        this.receiver = receiver;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void putMedia(String mediaNo, byte[] content) {
        media.put(mediaNo, content);
    }

    /**
     * 之后的 n 个请求以 HTTP 503 应答
     */
    public synchronized void failNext(int n) {
        unavailable = n;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized boolean takeUnavailable() {
        return unavailable-- > 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        final String body = IoUtil.readUtf8(exchange.getRequestBody());
        if (takeUnavailable()) {
            reply(exchange, 503, "Service Unavailable");
            return;
        }
        final MethodRoute route = MethodRoute.valueOfMethodName(JSONUtil.parseObj(body).getStr("method"));
        final BaseMessage<?> message = JSONUtil.toBean(body, route.getRequestClass());
        BaseResponse<?> response;
        try {
            receiver.checkSign(message);
            receiver.decryptMessage(message);
            received = message;
            response = receiver.success(message, answer(message));
        } catch (ClientException e) {
            response = receiver.invalidRequest(message);
        } catch (Exception e) {
            response = receiver.systemError(message);
        }
        reply(exchange, 200, JSONUtil.toJsonStr(response));
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private BaseResponse<?> answer(BaseMessage<?> message) {
        switch (message.getMethodRoute()) {
            case GROUP_SYNC_INSURE: {
                final GroupSyncInsureMessage.BizContentData data = ((GroupSyncInsureMessage) message).getData();
                final GroupSyncInsureResponse.Builder builder = GroupSyncInsureResponse.builder()
                        .setDsPolicyNo(data.getDsPolicyNo()).setInsPolicyNo("INS-" + data.getDsPolicyNo());
                for (GroupSyncInsureMessage.SubPolicy subPolicy : data.getSubPolicyList()) {
                    builder.addSubPolicy(new GroupSyncInsureResponse.SubPolicy(subPolicy.getDsSubPolicyNo(), "INS-" + subPolicy.getDsSubPolicyNo()));
                }
                return builder.build();
            }
            case GROUP_INSURED_APPLY: {
                final GroupInsuredApplyResponse response = GroupInsuredApplyResponse.builder().build();
                for (GroupInsuredApplyMessage.SubPolicy subPolicy : ((GroupInsuredApplyMessage) message).getData().getSubPolicyList()) {
                    response.getData().getUnderwritingList().add(new GroupInsuredApplyResponse.Underwriting(subPolicy.getDsSubPolicyNo(), "AP", null));
                }
                return response;
            }
            case INDIVIDUAL_POLICY_QUERY: {
                final String dsSubPolicyNo = ((IndividualPolicyQueryMessage) message).getData().getDsSubPolicyNo();
                return IndividualPolicyQueryResponse.builder().insSubPolicyNo("INS-" + dsSubPolicyNo)
                        .pdfUrl(getUrl() + "policy/" + dsSubPolicyNo + ".pdf").build();
            }
            case INDIVIDUAL_CLAIM_APPLY: {
                final String reportNo = ((IndividualClaimApplyMessage) message).getData().getReportNo();
                return IndividualClaimApplyResponse.builder().reportNo(reportNo).caseNo("CASE-" + reportNo).build();
            }
            case INDIVIDUAL_MEDIA_DOWNLOAD: {
                final byte[] content = media.get(((IndividualMediaDownloadMessage) message).getData().getMediaNo());
                if (content == null) {
                    throw new ClientException("影像件不存在");
                }
                return IndividualMediaDownloadResponse.builder().imgBase64(Base64.encode(content)).build();
            }
            default:
                return new NoContentResponse();
        }
    }
}
