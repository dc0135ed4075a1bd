/*
 * Response to an individual policy query, returning the insurer's sub-policy number and the
 * address of the electronic policy. The Builder fills one BizContentData, and build() attaches it
 * to a new response.
 */
package com.bravaria.insurance.sdk.response;

import lombok.Data;

public class IndividualPolicyQueryResponse extends BaseResponse<IndividualPolicyQueryResponse.BizContentData> {

    @Data
    public static class BizContentData {

        /**
         * 保单号
         */
        private String insSubPolicyNo;

        /**
         * 电子保单地址
         */
        private String pdfUrl;

    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        /**
         * Shared across every build() call on the same Builder instance.
         */
        private final BizContentData bizContentData = new BizContentData();

        public IndividualPolicyQueryResponse build() {

            IndividualPolicyQueryResponse response = new IndividualPolicyQueryResponse();
            response.setData(bizContentData);
            return response;
        }

        public Builder insSubPolicyNo(String insSubPolicyNo) {

            bizContentData.setInsSubPolicyNo(insSubPolicyNo);
            return this;
        }

        /**
         * Kept as a plain string; it is not parsed or checked as a URL here.
         */
        public Builder pdfUrl(String pdfUrl) {

            bizContentData.setPdfUrl(pdfUrl);
            return this;
        }
    }
}
