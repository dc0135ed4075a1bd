/*
 * Builds the feedback notice sent when a claim report changes status, carrying policy, report,
 * case and payment details. The fluent Builder fills one BizContentData through its setters, and
 * build() attaches it to a message created by buildMessage, reached from the enclosing class.
 * Fields never set stay null.
 */
package com.bravaria.insurance.sdk.message;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 报案状态主动反馈通知
 */
public class ClaimStatusCallbackMessage extends BaseMessage<ClaimStatusCallbackMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lombok generates getters, setters, equality over all eight fields, toString, an empty
     * constructor and a full constructor whose parameters follow the field order below.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BizContentData {

        /**
         * 保险单号
         */
        private String insPolicyNo;

        /**
         * 报案编号
         */
        private String reportNo;

        /**
         * 理赔编号
         */
        private String caseNo;

        /**
         * 保险子单号
         */
        private String insSubPolicyNo;

        /**
         * 结案日期
         */
        private String closeDate;

        /**
         * 赔付日期
         */
        private String payDate;

        /**
         * 保险公司交易流水号
         */
        private String transNo;

        /**
         * 理赔金额
         */
        private Long claimAmount;

    }

    public static class Builder {

        /**
         * One payload per builder, created up front; every build() hands this same instance to
         * setData, and later setter calls keep editing it.
         */
        private final BizContentData bizContentData = new BizContentData();

        public ClaimStatusCallbackMessage build() {
            // The message itself comes from buildMessage; only its data is set here, so any other
            // fields are whatever buildMessage provides.
            ClaimStatusCallbackMessage message = buildMessage(ClaimStatusCallbackMessage.class);
            message.setData(bizContentData);
            return message;
        }

        /**
         * 保险单号
         */
        public Builder insPolicyNo(String insPolicyNo) {
            bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        /**
         * 报案编号
         */
        public Builder reportNo(String reportNo) {
            bizContentData.setReportNo(reportNo);
            return this;
        }

        /**
         * 理赔编号
         */
        public Builder caseNo(String caseNo) {
            bizContentData.setCaseNo(caseNo);
            return this;
        }

        /**
         * 保险子单号
         */
        public Builder insSubPolicyNo(String insSubPolicyNo) {
            bizContentData.setInsSubPolicyNo(insSubPolicyNo);
            return this;
        }

        /**
         * 结案日期
         */
        public Builder closeDate(String closeDate) {
            bizContentData.setCloseDate(closeDate);
            return this;
        }

        /**
         * 赔付日期
         */
        public Builder payDate(String payDate) {
            bizContentData.setPayDate(payDate);
            return this;
        }

        /**
         * 交易流水号
         */
        public Builder transNo(String transNo) {
            bizContentData.setTransNo(transNo);
            return this;
        }

        /**
         * 理赔金额
         */
        public Builder claimAmount(Long claimAmount) {
            // Held as a nullable Long, so an amount left unset or passed as null stays null rather
            // than zero.
            bizContentData.setClaimAmount(claimAmount);
            return this;
        }
    }
}
