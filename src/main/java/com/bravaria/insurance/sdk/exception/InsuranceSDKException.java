/*
 * Root of the SDK's exceptions; extending RuntimeException means callers need not declare or catch
 * it.
 */
package com.bravaria.insurance.sdk.exception;

/**
 * InsuranceSDK异常
 */
public class InsuranceSDKException extends RuntimeException {
    public InsuranceSDKException(String message) {
        super(message);
    }

    public InsuranceSDKException(Throwable t) {
        super(t);
    }
}
