/*
 * Callback response that extends BaseResponse as a raw type, so it binds no body type and adds no
 * fields.
 */
package com.bravaria.insurance.sdk.response;

public class PolicyStatusCallbackResponse extends BaseResponse {
}
