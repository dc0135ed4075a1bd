/*
 * Response to a group synchronous insure call, carrying the policy numbers and a list of
 * commercial sub-policies, each with its platform and insurer numbers. The nested Builder fills
 * one BizContentData through chained setters and addSubPolicy. build() then attaches it to a new
 * response. Setters can be called in any order before build().
 */
package com.bravaria.insurance.sdk.response;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

public class GroupSyncInsureResponse extends BaseResponse<GroupSyncInsureResponse.BizContentData> {

    @Data
    public static class BizContentData {

        /**
         * 投保单号
         */
        private String dsPolicyNo;

        /**
         * 承保公司投保单号
         */
        private String insPolicyNo;

        /**
         * 商业险保单
         */
        private List<SubPolicy> subPolicyList = new ArrayList<>();

    }

    // Fully qualified: the nested Builder class below shadows lombok.Builder here.
    @Data
    @lombok.Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubPolicy {

        /**
         * 保单号
         */
        private String dsSubPolicyNo;

        /**
         * 承保公司保单号
         */
        private String insSubPolicyNo;

    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        /**
         * Shared by every response this Builder builds, so later setter calls also change
         * responses already built.
         */
        private final BizContentData bizContentData = new BizContentData();

        public GroupSyncInsureResponse build() {

            GroupSyncInsureResponse response = new GroupSyncInsureResponse();
            response.setData(bizContentData);
            return response;
        }

        /**
         * Each call overwrites the previous value; the last call before build() wins.
         */
        public Builder setDsPolicyNo(String dsPolicyNo) {

            bizContentData.setDsPolicyNo(dsPolicyNo);
            return this;
        }

        public Builder setInsPolicyNo(String insPolicyNo) {

            bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        /**
         * Appends in call order with no duplicate or null check, so the same SubPolicy added twice
         * appears twice in subPolicyList.
         */
        public Builder addSubPolicy(SubPolicy subPolicy) {

            bizContentData.getSubPolicyList().add(subPolicy);
            return this;
        }
    }
}
