/*
 * Response to an individual claim application, returning the claim report number and the case
 * number. The Builder sets both on one BizContentData, and build() attaches it to a new response.
 */
package com.bravaria.insurance.sdk.response;

import lombok.Data;

public class IndividualClaimApplyResponse extends BaseResponse<IndividualClaimApplyResponse.BizContentData> {

    @Data
    public static class BizContentData {

        /**
         * 理赔申请号
         */
        private String reportNo;

        /**
         * 案件号
         */
        private String caseNo;

    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        /**
         * Repeated build() calls return responses sharing this one body instance.
         */
        private final BizContentData bizContentData = new BizContentData();

        public IndividualClaimApplyResponse build() {

            IndividualClaimApplyResponse response = new IndividualClaimApplyResponse();
            response.setData(bizContentData);
            return response;
        }

        /**
         * Overwrites any earlier value; unset fields stay null in the built response.
         */
        public Builder reportNo(String reportNo) {

            bizContentData.setReportNo(reportNo);
            return this;
        }

        public Builder caseNo(String caseNo) {

            bizContentData.setCaseNo(caseNo);
            return this;
        }
    }
}
