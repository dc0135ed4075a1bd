/*
 * Starts a GatewayStub on a local port and sends a group insurance sync with two sub-policies
 * through APPClient, printing the insurer's policy number and each sub-policy's pair of numbers.
 * It then stores a generated PNG in the gateway, downloads it through INSClient and prints its
 * decoded size. The gateway's receiving client and both sending clients get the same secret, since
 * the gateway checks signs and decrypts with its receiver. The gateway is stopped in finally, so
 * its server does not outlive a failed send.
 */
package com.bravaria.insurance.sdk;

import cn.hutool.core.codec.Base64;

import com.bravaria.insurance.sdk.client.ClientConfig;
import com.bravaria.insurance.sdk.client.DefaultClientHook;
import com.bravaria.insurance.sdk.client.ds.APPClient;
import com.bravaria.insurance.sdk.client.ins.INSClient;
import com.bravaria.insurance.sdk.message.GroupSyncInsureMessage;
import com.bravaria.insurance.sdk.message.IndividualMediaDownloadMessage;
import com.bravaria.insurance.sdk.response.GroupSyncInsureResponse;
import com.bravaria.insurance.sdk.response.IndividualMediaDownloadResponse;
import com.bravaria.insurance.sdk.stub.GatewayStub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 示例：启动网关替身，经 APPClient 同步团险投保，经 INSClient 下载影像件
 */
public class Example {
    public static void main(String[] args) throws IOException {
        final String secret = "0123456789abcdef";
        // The gateway's receiving client is given only the secret and no url, because the gateway
        // uses it just to check, decrypt and answer requests.
        final GatewayStub gateway = new GatewayStub(new INSClient(ClientConfig.builder().secret(secret).build(), new DefaultClientHook()));
        // The url comes from the gateway, which binds a free local port, so it is known only after
        // the gateway has started.
        final ClientConfig config = ClientConfig.builder().appId("example").secret(secret).url(gateway.getUrl()).build();
        try {
            final GroupSyncInsureMessage message = GroupSyncInsureMessage.builder().orgName("Bravaria").dsPolicyNo("DS-1")
                    .addSubPolicy(GroupSyncInsureMessage.SubPolicy.builder().dsSubPolicyNo("DS-1-1").dummyName("Alice").build())
                    .addSubPolicy(GroupSyncInsureMessage.SubPolicy.builder().dsSubPolicyNo("DS-1-2").dummyName("Bob").build())
                    .build();
            // getData is untyped on the returned response, so it is cast to the data type paired
            // with this message.
            final GroupSyncInsureResponse.BizContentData policy =
                    (GroupSyncInsureResponse.BizContentData) new APPClient(config, new DefaultClientHook()).send(message).getData();
            System.out.println("insurer's policy: " + policy.getInsPolicyNo());
            for (GroupSyncInsureResponse.SubPolicy subPolicy : policy.getSubPolicyList()) {
                System.out.println("  " + subPolicy.getDsSubPolicyNo() + " -> " + subPolicy.getInsSubPolicyNo());
            }

            final ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A blank 64x64 image is enough, because the download only returns whatever bytes were
            // stored under the media number.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
            // The media must be stored before the download; with no entry under M-1, the gateway
            // answers with an invalid-request reply instead of the image.
            gateway.putMedia("M-1", png.toByteArray());
            final IndividualMediaDownloadResponse.BizContentData media = (IndividualMediaDownloadResponse.BizContentData)
                    new INSClient(config, new DefaultClientHook()).send(IndividualMediaDownloadMessage.builder().mediaNo("M-1").build()).getData();
            // The image comes back Base64-encoded, so decoding gives the byte count of the PNG
            // stored above.
            System.out.println("image size: " + Base64.decode(media.getImgBase64()).length + " bytes");
        } finally {
            gateway.stop();
        }
    }
}
