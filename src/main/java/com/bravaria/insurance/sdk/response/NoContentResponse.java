/*
 * Response type whose business body has no fields, used when a call returns only the common
 * BaseResponse content.
 */
package com.bravaria.insurance.sdk.response;

public class NoContentResponse extends BaseResponse<NoContentResponse.BizContentData> {

    public static class BizContentData {
    }
}
