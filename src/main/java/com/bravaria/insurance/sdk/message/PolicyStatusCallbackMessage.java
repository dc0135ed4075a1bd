/*
 * Builds a callback message that reports a policy status, premium and status update date under
 * four policy numbers. Builder fills one BizContentData through chained setters, and build()
 * attaches it to a message obtained from buildMessage. Fields never set stay null.
 */
package com.bravaria.insurance.sdk.message;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class PolicyStatusCallbackMessage extends BaseMessage<PolicyStatusCallbackMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Shared by every build() of this Builder, so changing a field after build() writes into
         * the same object already passed to setData.
         */
        private final BizContentData bizContentData = new BizContentData();

        public PolicyStatusCallbackMessage build() {
            PolicyStatusCallbackMessage message = buildMessage(PolicyStatusCallbackMessage.class);
            message.setData(bizContentData);
            return message;
        }

        public Builder insPolicyNo(String insPolicyNo) {
            this.bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        public Builder dsPolicyNo(String dsPolicyNo) {
            this.bizContentData.setDsPolicyNo(dsPolicyNo);
            return this;
        }

        public Builder insSubPolicyNo(String insSubPolicyNo) {
            this.bizContentData.setInsSubPolicyNo(insSubPolicyNo);
            return this;
        }

        public Builder dsSubPolicyNo(String dsSubPolicyNo) {
            this.bizContentData.setDsSubPolicyNo(dsSubPolicyNo);
            return this;
        }

        /**
         * Takes a Long, so an absent premium can be passed as null.
         */
        public Builder premium(Long premium) {
            this.bizContentData.setPremium(premium);
            return this;
        }

        public Builder policyStatus(String policyStatus) {
            this.bizContentData.setPolicyStatus(policyStatus);
            return this;
        }

        /**
         * Any string is accepted; no date format is checked here.
         */
        public Builder statusUptDate(String statusUptDate) {
            this.bizContentData.setStatusUptDate(statusUptDate);
            return this;
        }
    }

    /**
     * The all-args constructor takes the seven fields in declaration order, so reordering them
     * changes which argument lands in which field for positional callers.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BizContentData {

        private String insPolicyNo;

        private String dsPolicyNo;

        private String insSubPolicyNo;

        private String dsSubPolicyNo;

        /**
         * Boxed so that an unset premium stays null instead of defaulting to zero.
         */
        private Long premium;

        private String policyStatus;

        private String statusUptDate;
    }
}
