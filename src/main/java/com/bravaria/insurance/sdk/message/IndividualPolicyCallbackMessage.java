/*
 * Builds a callback message whose data holds two policy numbers and a list of sub-policies.
 * Builder fills a single BizContentData through chained setters, and build() gets a message of
 * this class from buildMessage and attaches that data.
 */
package com.bravaria.insurance.sdk.message;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

public class IndividualPolicyCallbackMessage extends BaseMessage<IndividualPolicyCallbackMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Created once per Builder and never replaced, so every build() hands this same object to
         * setData, and setters called after build() still write into it.
         */
        private final BizContentData bizContentData = new BizContentData();

        public IndividualPolicyCallbackMessage build() {
            IndividualPolicyCallbackMessage message = buildMessage(IndividualPolicyCallbackMessage.class);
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

        public Builder addSubPolicy(String dsSubPolicyNo, String insSubPolicyNo, String pdfUrl) {
            // Appends in call order with no duplicate check. A builder that never calls this
            // yields an empty list, not null.
            this.bizContentData.getSubPolicyList().add(new SubPolicy(dsSubPolicyNo, insSubPolicyNo, pdfUrl));
            return this;
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class BizContentData {

        private String dsPolicyNo;

        private String insPolicyNo;

        /**
         * Initialised here so the builder's getSubPolicyList().add never meets null, though the
         * Lombok setter can still replace it.
         */
        private List<SubPolicy> subPolicyList = new ArrayList<>();
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SubPolicy {

        /**
         * 我们的子单号
         */
        private String dsSubPolicyNo;

        /**
         * 保险公司的子单号
         */
        private String insSubPolicyNo;

        /**
         * 保险公司保单的PDF下载地址
         */
        private String pdfUrl;
    }
}
