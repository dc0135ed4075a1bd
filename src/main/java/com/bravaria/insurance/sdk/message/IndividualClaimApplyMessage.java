/*
 * Assembles an individual claim application as a message whose payload is a BizContentData record.
 * A caller gets a Builder from builder() and chains its methods, which write straight into one
 * payload object held by that builder. Medicine, media and invoice entries are appended one at a
 * time. Finally, build() obtains the message from the inherited buildMessage and attaches the
 * payload. Medicine, Invoice and Media are small Lombok value types carried in the payload's
 * lists.
 */
package com.bravaria.insurance.sdk.message;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 个人理赔申请
 */
public class IndividualClaimApplyMessage
        extends BaseMessage<IndividualClaimApplyMessage.BizContentData>
{
    /**
     * Each call returns a new Builder with its own empty payload, so separate claims share no
     * state unless one builder is reused.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        /**
         * This is the single payload that every builder method writes into. It is created with the
         * builder and handed to each message built from it, so values accumulate across calls and
         * a later call for the same field overwrites the earlier value.
         */
        private final BizContentData bizContentData = new BizContentData();

        /**
         * Each scalar method stores its argument as given, null included, and returns this for
         * chaining. Nothing is checked here, so required fields are only as complete as the caller
         * makes them.
         */
        public Builder reportNo(final String reportNo)
        {
            bizContentData.setReportNo(reportNo);
            return this;
        }

        public Builder insPolicyNo(final String insPolicyNo)
        {
            bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        public Builder insSubPolicyNo(final String insSubPolicyNo)
        {
            bizContentData.setInsSubPolicyNo(insSubPolicyNo);
            return this;
        }

        public Builder dsSubPolicyNo(final String dsSubPolicyNo)
        {
            bizContentData.setDsSubPolicyNo(dsSubPolicyNo);
            return this;
        }

        public Builder insuredName(final String insuredName)
        {
            bizContentData.setInsuredName(insuredName);
            return this;
        }

        public Builder insuredIdType(final String insuredIdType)
        {
            bizContentData.setInsuredIdType(insuredIdType);
            return this;
        }

        public Builder insuredIdNo(final String insuredIdNo)
        {
            bizContentData.setInsuredIdNo(insuredIdNo);
            return this;
        }

        /**
         * 报案人姓名
         */
        public Builder reportName(final String reportName)
        {
            bizContentData.setReportName(reportName);
            return this;
        }

        /**
         * 报案人证件类型
         */
        public Builder reportIdType(final String reportIdType)
        {
            bizContentData.setReportIdType(reportIdType);
            return this;
        }

        /**
         * 报案人证件号码
         */
        public Builder reportIdNum(final String reportIdNum)
        {
            bizContentData.setReportIdNum(reportIdNum);
            return this;
        }

        /**
         * 报案人手机号
         */
        public Builder reportMobileNo(final String reportMobileNo)
        {
            bizContentData.setReportMobileNo(reportMobileNo);
            return this;
        }

        /**
         * 报案人与被保人关系
         */
        public Builder reportRelaType(final String reportRelaType)
        {
            bizContentData.setReportRelaType(reportRelaType);
            return this;
        }

        /**
         * 监护人信息
         */
        public Builder guardianInfo(final Guardian guardianInfo)
        {
            bizContentData.setGuardianInfo(guardianInfo);
            return this;
        }

        /**
         * 被报人证件有效期结束日
         */
        public Builder certValidDate(final String certValidDate)
        {
            bizContentData.setCertValidDate(certValidDate);
            return this;
        }

        /**
         * 被报人通讯地址
         */
        public Builder insuredAddress(final String insuredAddress)
        {
            bizContentData.setInsuredAddress(insuredAddress);
            return this;
        }

        public Builder context(final String context)
        {
            bizContentData.setContext(context);
            return this;
        }

        /**
         * 事故地址
         */
        public Builder accidentAddress(final String accidentAddress)
        {
            bizContentData.setAccidentAddress(accidentAddress);
            return this;
        }

        /**
         * 索赔金额
         */
        public Builder claimAmount(final Long claimAmount)
        {
            bizContentData.setClaimAmount(claimAmount);
            return this;
        }

        /**
         * 报案时间
         */
        public Builder reportDate(final String reportDate)
        {
            bizContentData.setReportDate(reportDate);
            return this;
        }

        /**
         * 出险时间
         */
        public Builder damageDate(final String damageDate)
        {
            bizContentData.setDamageDate(damageDate);
            return this;
        }

        /**
         * 领款人信息
         */
        public Builder payeeInfo(final PayeeInfo payeeInfo)
        {
            bizContentData.setPayeeInfo(payeeInfo);
            return this;
        }

        /**
         * Appends to the payload's list, which starts as an empty ArrayList. Repeated calls keep
         * their order and accept duplicates and null entries, and the builder has no way to remove
         * or replace an entry; for example, two calls followed by one more give a list of three in
         * that order.
         */
        public Builder addMedicineList(final Medicine medicine)
        {
            bizContentData.getMedicineList().add(medicine);
            return this;
        }

        /**
         * Follows the same append rule as addMedicineList, adding to the media list in call order.
         */
        public Builder addMedia(final Media media)
        {
            bizContentData.getMediaList().add(media);
            return this;
        }

        /**
         * Follows the same append rule as addMedicineList, adding to the invoice list in call
         * order.
         */
        public Builder addInvoice(final Invoice invoice)
        {
            bizContentData.getInvoiceList().add(invoice);
            return this;
        }

        /**
         * 工种大类
         */
        public Builder occupationType(final String occupationType)
        {
            bizContentData.setOccupationType(occupationType);
            return this;
        }

        /**
         * 工种小类
         */
        public Builder occupationSubType(final String occupationSubType)
        {
            bizContentData.setOccupationSubType(occupationSubType);
            return this;
        }

        /**
         * 工种级别
         */
        public Builder occupationLevel(final String occupationLevel)
        {
            bizContentData.setOccupationLevel(occupationLevel);
            return this;
        }

        /**
         * May be called more than once, but every message built this way receives the same payload
         * reference rather than a copy. A builder call made after build() therefore also changes
         * messages already built.
         */
        public IndividualClaimApplyMessage build()
        {
            final IndividualClaimApplyMessage message = buildMessage(IndividualClaimApplyMessage.class);
            message.setData(bizContentData);
            return message;
        }

    }

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for every field. The three
     * lists are initialised to empty so the builder's add methods can append without a null check,
     * though a direct setter call can still replace a list with null.
     */
    @Data
    public static class BizContentData
    {
        private String reportNo;
        private String insPolicyNo;
        private String insSubPolicyNo;
        private String dsSubPolicyNo;
        private String reportName;
        private String reportIdType;
        private String reportIdNum;
        private String reportMobileNo;
        private String reportRelaType;
        private String insuredName;
        private String insuredIdType;
        private String insuredIdNo;
        private String certValidDate;
        private String insuredAddress;
        private String context;
        private String accidentAddress;
        private Long claimAmount;
        private String reportDate;
        private String damageDate;
        private PayeeInfo payeeInfo;
        private List<Medicine> medicineList = new ArrayList<>();
        private List<Media> mediaList = new ArrayList<>();
        private List<Invoice> invoiceList = new ArrayList<>();
        private String occupationType;
        private String occupationSubType;
        private String occupationLevel;
        private Guardian guardianInfo;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @lombok.Builder
    public static class Medicine
    {
        /**
         * 医院名称, 药店名称
         */
        private String storeName;
        /**
         * 药品名称
         */
        private String commodityName;
        /**
         * Price and quantity are stored separately; nothing in this class multiplies them or
         * compares them with claimAmount.
         */
        private Long unitPrice;
        private Integer quantity;
    }

    /**
     * Invoice entry for addInvoice, generated the same way as Medicine; billAmount is a nullable
     * Long like claimAmount.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @lombok.Builder
    public static class Invoice
    {
        private String billCode;
        private String billNo;
        private Long billAmount;
    }

    /**
     * Media entry for addMedia, with the same Lombok generation; its three fields are plain
     * strings stored as given.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @lombok.Builder
    public static class Media
    {
        private String mediaNo;
        private String mediaType;
        private String mediaSuffix;
    }


}
