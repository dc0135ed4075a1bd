/*
 * Defines the payload for a group insurance sync request: unit and contact details, the policy
 * period, product and combo codes, and a list of insured-person sub-policies. A fluent Builder
 * fills one BizContentData field by field and appends sub-policies. Its build() then gets a
 * message from BaseMessage.buildMessage and attaches that payload as the message's data.
 */
package com.bravaria.insurance.sdk.message;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

public class GroupSyncInsureMessage extends BaseMessage<GroupSyncInsureMessage.BizContentData> {
    
    /**
     * Dates and codes are kept as plain strings, with no parsing or validation here; equality and
     * hashing cover every field, including the sub-policy list compared element by element.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class BizContentData {
        /**
         * 单位名称
         */
        private String orgName;

        /**
         * 单位id
         */
        private String orgId;

        /**
         * 联系人姓名
         */
        private String contactName;

        /**
         * 联系电话
         */
        private String contactMobileNo;

        /**
         * 起保时间
         */
        private String startDate;

        /**
         * 终保时间
         */
        private String endDate;

        /**
         * 产品代码
         */
        private String productCode;

        /**
         * 套餐代码
         */
        private String comboCode;

        /**
         * 主保单编号
         */
        private String dsPolicyNo;

        /**
         * 被保人集合
         */
        private List<SubPolicy> subPolicyList = new ArrayList<>();


    }

    /**
     * Each entry describes one insured person; the amounts are nullable Long values, so an unset
     * amount stays null rather than zero. The Lombok builder annotation is fully qualified because
     * the enclosing class declares its own nested Builder, which would shadow an imported name.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @lombok.Builder
    public static class SubPolicy {
        
        /**
         * 子保单号
         */
        private String dsSubPolicyNo;

        /**
         * 保额
         */
        private Long faceAmount;

        /**
         * 保费
         */
        private Long premium;

        /**
         * 被保人姓名
         */
        private String dummyName;

        /**
         * 被保人证件类型(详见字典表)
         */
        private String idType;

        /**
         * 被保人证件号码
         */
        private String idNum;

        /**
         * 被保人性别(详见字典表)
         */
        private String gender;

        /**
         * 被保人出生日期
         */
        private String birth;

        /**
         * 被保人委托人关系(详见字典表)
         */
        private String relaType;
        
        
    }

    /**
     * Returns a fresh builder on each call, so each builder owns a separate payload instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One payload is created per builder and handed by reference to every message it builds,
         * so calling build twice yields messages sharing one object, and setters called afterwards
         * also change messages already built.
         */
        private final BizContentData bizContentData = new BizContentData();

        public Builder orgName(String orgName) {
            bizContentData.setOrgName(orgName);
            return this;
        }

        public Builder orgId(String orgId) {
            bizContentData.setOrgId(orgId);
            return this;
        }

        public Builder contactName(String contactName) {
            bizContentData.setContactName(contactName);
            return this;
        }

        public Builder contactMobileNo(String contactMobileNo) {
            bizContentData.setContactMobileNo(contactMobileNo);
            return this;
        }

        public Builder startDate(String startDate) {
            bizContentData.setStartDate(startDate);
            return this;
        }

        public Builder endDate(String endDate) {
            bizContentData.setEndDate(endDate);
            return this;
        }

        public Builder productCode(String productCode) {
            bizContentData.setProductCode(productCode);
            return this;
        }

        public Builder comboCode(String comboCode) {
            bizContentData.setComboCode(comboCode);
            return this;
        }

        public Builder dsPolicyNo(String dsPolicyNo) {
            bizContentData.setDsPolicyNo(dsPolicyNo);
            return this;
        }

        /**
         * Appends to a list that starts empty; nothing is checked, so duplicates and null entries
         * are kept in call order.
         */
        public Builder addSubPolicy(SubPolicy subPolicy) {
            bizContentData.getSubPolicyList().add(subPolicy);
            return this;
        }
        
        public GroupSyncInsureMessage build() {
            // The message is created first and only then given the payload; any field never set on
            // the builder stays null in that payload.
            GroupSyncInsureMessage message = BaseMessage.buildMessage(GroupSyncInsureMessage.class);
            message.setData(bizContentData);
            return message;
        }
    }
}
