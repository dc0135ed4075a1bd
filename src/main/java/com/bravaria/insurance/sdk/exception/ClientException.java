/*
 * Unchecked SDK exception raised for invalid arguments supplied by the caller.
 */
package com.bravaria.insurance.sdk.exception;

/**
 * 调用方参数错误
 */
public class ClientException extends InsuranceSDKException {
    public ClientException(String message) {
        super(message);
    }
}
