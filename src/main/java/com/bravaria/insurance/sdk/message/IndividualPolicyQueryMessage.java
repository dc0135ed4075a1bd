/*
 * Builds a query message carrying dsPolicyNo, insPolicyNo and dsSubPolicyNo. Builder fills one
 * BizContentData through chained setters, and build() attaches it to a message obtained from
 * buildMessage. Any field never set stays null.
 */
package com.bravaria.insurance.sdk.message;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

public class IndividualPolicyQueryMessage extends BaseMessage<IndividualPolicyQueryMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Equality and hash code compare only the three fields declared here.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class BizContentData {

        private String dsPolicyNo;

        private String insPolicyNo;

        private String dsSubPolicyNo;
    }

    public static class Builder {
        /**
         * One instance per Builder, passed to setData on each build(), so setting a field after
         * build() writes into this same object.
         */
        private final BizContentData bizContentData = new BizContentData();

        public IndividualPolicyQueryMessage build() {
            IndividualPolicyQueryMessage message = buildMessage(IndividualPolicyQueryMessage.class);
            message.setData(bizContentData);
            return message;
        }

        public Builder dsPolicyNo(String dsPolicyNo) {
            this.bizContentData.setDsPolicyNo(dsPolicyNo);
            return this;
        }

        public Builder insPolicyNo(String insPolicyNo) {
            this.bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        public Builder dsSubPolicyNo(String dsSubPolicyNo) {
            this.bizContentData.setDsSubPolicyNo(dsSubPolicyNo);
            return this;
        }
    }
}
