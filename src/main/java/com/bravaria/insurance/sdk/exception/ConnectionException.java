/*
 * Unchecked SDK exception for failed server connections, built from a message or a wrapped cause.
 */
package com.bravaria.insurance.sdk.exception;

/**
 * 连接保险服务器异常。通常为连接超时、握手错误或I/O错误等情况
 */
public class ConnectionException extends InsuranceSDKException {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }
}
