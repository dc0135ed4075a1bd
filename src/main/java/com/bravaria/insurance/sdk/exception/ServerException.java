/*
 * Unchecked SDK exception for server-side errors, built from a message or a wrapped exception.
 */
package com.bravaria.insurance.sdk.exception;

/**
 * 保险服务器异常
 */
public class ServerException extends InsuranceSDKException {
    public ServerException(String message) {
        super(message);
    }

    public ServerException(Exception e) {
        super(e);
    }
}
