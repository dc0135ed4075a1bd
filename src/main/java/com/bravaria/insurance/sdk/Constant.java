/*
 * Shared constants: the signature type and version fed into signature checks, a time pattern, and
 * the success, failed and error response codes.
 */
package com.bravaria.insurance.sdk;

/**
 * 常量
 *
 */
public class Constant {
    public static final String SIGN_TYPE = "AES/ECB/PKCS5PADDING";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String VERSION = "1.0";
    public static final String SUCCESS_CODE = "20000";
    public static final String FAILED_CODE = "40000";
    public static final String ERROR_CODE = "50000";
}
