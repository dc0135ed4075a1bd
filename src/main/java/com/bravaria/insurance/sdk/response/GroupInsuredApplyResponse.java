/*
 * Response to a group insured-apply call whose body carries one underwriting result per commercial
 * sub-policy, each saying whether it was accepted and why not. The nested Builder puts a fresh
 * BizContentData into a new response. It sets no fields, so a built response starts with an empty
 * underwriting list.
 */
package com.bravaria.insurance.sdk.response;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

public class GroupInsuredApplyResponse extends BaseResponse<GroupInsuredApplyResponse.BizContentData> {

    @Data
    public static class BizContentData {

        /**
         * Initialized to an empty ArrayList, so a default-constructed body has a mutable, non-null
         * list and never needs a null check.
         */
        private List<Underwriting> underwritingList = new ArrayList<>();

    }

    // Fully qualified: the nested Builder class below shadows lombok.Builder here.
    @Data
    @lombok.Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Underwriting {

        /**
         * 商业险保单号
         */
        private String dsSubPolicyNo;

        /**
         * 核保结果
         *
         * enum 核保结果：
         * AP	    承保
         * NOT_AP	不承保
         */
        private String uwFlag;

        /**
         * 不承保原因
         */
        private String reason;

    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        /**
         * One body per Builder: calling build() twice yields two responses that share this same
         * object.
         */
        private final BizContentData bizContentData = new BizContentData();

        public GroupInsuredApplyResponse build() {

            GroupInsuredApplyResponse response = new GroupInsuredApplyResponse();
            response.setData(bizContentData);
            return response;
        }
    }
}
