/*
 * Insurance request client that passes its config and hook straight to AbstractClient.
 */
package com.bravaria.insurance.sdk.client.ins;

import com.bravaria.insurance.sdk.client.AbstractClient;
import com.bravaria.insurance.sdk.client.ClientConfig;
import com.bravaria.insurance.sdk.client.ClientHook;
import com.bravaria.insurance.sdk.client.DefaultClientHook;

/**
 * 保险请求客户端
 */
public class INSClient extends AbstractClient {

    public INSClient(ClientConfig config, ClientHook hook) {
        super(config, hook);
    }

    /**
     * 创建默认实例，不传配置，使用默认钩子
     */
    public INSClient() {
        // The no-argument form builds a fresh ClientConfig with its own defaults and pairs it with
        // DefaultClientHook.
        super(new ClientConfig(), new DefaultClientHook());
    }

}
