/*
 * Assembles a group-insured application message: a Builder fills one BizContentData with
 * policy-level fields and any number of SubPolicy entries, then build() gets a message instance
 * from buildMessage and attaches that data as its payload. SubPolicy objects are made separately,
 * with their own Lombok builder or constructors, and added one at a time.
 */
package com.bravaria.insurance.sdk.message;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 团险申报消息
 */
public class GroupInsuredApplyMessage extends BaseMessage<GroupInsuredApplyMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Every call to build() on the same Builder attaches this same instance, so two built
         * messages share one payload, and setters called after build() still change the data of a
         * message already built.
         */
        private final GroupInsuredApplyMessage.BizContentData bizContentData = new BizContentData();

        public GroupInsuredApplyMessage build() {

            // The type of the message instance comes from the class argument; build() only sets
            // the data, so anything else the message needs must come from buildMessage.
            final GroupInsuredApplyMessage message = buildMessage(GroupInsuredApplyMessage.class);
            message.setData(bizContentData);
            return message;
        }

        public Builder dsPolicyNo(String dsPolicyNo){
            bizContentData.setDsPolicyNo(dsPolicyNo);
            return this;
        }
        public Builder insPolicyNo(String insPolicyNo){
            bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }
        public Builder productCode(String productCode){
            bizContentData.setProductCode(productCode);
            return this;
        }
        public Builder comboCode(String comboCode){
            bizContentData.setComboCode(comboCode);
            return this;
        }

        public Builder transDate(String transDate){
            bizContentData.setTransDate(transDate);
            return this;
        }
        public Builder endorseStartDate(String endorseStartDate){
            bizContentData.setEndorseStartDate(endorseStartDate);
            return this;
        }
        /**
         * Entries are appended in call order, with no check for null or duplicates, so repeated
         * calls with the same SubPolicy list it more than once; the list is created with the data
         * object, so the getter here does not return null.
         */
        public Builder addSubPolicy(GroupInsuredApplyMessage.SubPolicy subPolicy){
            bizContentData.getSubPolicyList().add(subPolicy);
            return this;
        }
    }


    /**
     * Lombok generates getters, setters, equals, hashCode and toString over all fields, including
     * the sub-policy list.
     */
    @Data
    public static class BizContentData {
        /**
         * 投保单/保单
         */
        private String dsPolicyNo;
        /**
         * 保险公司保单号
         */
        private String insPolicyNo;
        /**
         * 产品代码
         */
        private String productCode;
        /**
         * 套餐代码
         */
        private String comboCode;
        /**
         * 交易时间
         */
        private String transDate;
        /**
         * 批改生效时间
         */
        private String endorseStartDate;
        /**
         * 子保单列表信息
         */
        private List<SubPolicy> subPolicyList=new ArrayList<>();


    }

    /**
     * Lombok gives this class an all-args constructor, a no-args constructor and its own builder;
     * any field left unset is null, including the amount fields, which are boxed Long.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @lombok.Builder
    public static class SubPolicy {

        /**
         * 子投保单/保单号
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
         * 被保险人姓名
         */
        private String insuredName;
        /**
         * 被保人证件类型
         */
        private String idType;
        /**
         * 被保人证件号码
         */
        private String idNum;
        /**
         * 被保人性别
         */
        private String gender;
        /**
         * 被保人出生日期
         */
        private String birth;
        /**
         * 被保人健康情况告知
         */
        private String healthFlag;
        /**
         * 被保人社保情况
         */
        private String socialSecurityFlag;
        /**
         * 关系类型
         */
        private String relaType;
        /**
         * 证件有效期
         */
        private String certValidDate;
        /**
         * 联系地址
         */
        private String address;
        /**
         * 手机号
         */
        private String mobileNo;
        /**
         * 监护人信息
         */
        private Guardian guardianInfo;
        /**
         * 被保人职业类别
         */
        private String occuType;
        /**
         * 被保人职业细分
         */
        private String occuSubType;
        /**
         * 被保人职业等级
         */
        private String occupationLevel;
    }
}
