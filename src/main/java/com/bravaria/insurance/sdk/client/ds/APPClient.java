/*
 * Client for e-commerce insurance requests that adds nothing to AbstractClient and needs both a
 * config and a hook.
 */
package com.bravaria.insurance.sdk.client.ds;

import com.bravaria.insurance.sdk.client.AbstractClient;
import com.bravaria.insurance.sdk.client.ClientConfig;
import com.bravaria.insurance.sdk.client.ClientHook;

/**
 * 电商保险请求客户端
 */
public class APPClient extends AbstractClient {

    public APPClient(ClientConfig config, ClientHook hook) {
        super(config, hook);
    }

}
