/*
 * Builds the policy suspension message: policy number, transaction time, suspension date and a
 * list of sub-policies with face amount and premium. The Builder fills one BizContentData and
 * build() attaches it to a message from buildMessage. Sub-policies are appended one at a time
 * through addSubPolicy rather than set as a whole list.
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

/**
 * 保单停效
 */
public class GroupDummyRevokeMessage extends BaseMessage<GroupDummyRevokeMessage.BizContentData> {

    public static Builder builder() {
        return new Builder();
    }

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
         * 交易时间
         */
        private String transDate;

        /**
         * 保单停效日期
         */
        private String endorseStartDate;

        /**
         * Stays null until the first addSubPolicy, so a message with no sub-policies carries null
         * instead of an empty list.
         */
        private List<SubPolicy> subPolicyList;

        public void addSubPolicy(String insSubPolicyNo, Long faceAmount, Long premium) {
            if (subPolicyList == null) {
                subPolicyList = new ArrayList<>();
            }
            // Arguments map to SubPolicy's Lombok all-args constructor by field order; reordering
            // SubPolicy's fields would silently swap faceAmount and premium, which are both Long.
            subPolicyList.add(new SubPolicy(insSubPolicyNo, faceAmount, premium));
        }

    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class SubPolicy {

        /**
         * 保险子单号
         */
        private String insSubPolicyNo;

        /**
         * 保额
         */
        private Long faceAmount;

        /**
         * 保费
         */
        private Long premium;

    }

    public static class Builder {

        /**
         * Every build() hands this same instance to setData.
         */
        private final BizContentData bizContentData = new BizContentData();

        public Builder insPolicyNo(String insPolicyNo) {
            bizContentData.setInsPolicyNo(insPolicyNo);
            return this;
        }

        public Builder transDate(String transDate) {
            bizContentData.setTransDate(transDate);
            return this;
        }

        public Builder endorseStartDate(String endorseStartDate) {
            bizContentData.setEndorseStartDate(endorseStartDate);
            return this;
        }

        /**
         * Appends in call order and accepts duplicate sub-policy numbers.
         */
        public Builder addSubPolicy(String insSubPolicyNo, Long faceAmount, Long premium) {
            bizContentData.addSubPolicy(insSubPolicyNo, faceAmount, premium);
            return this;
        }

        public GroupDummyRevokeMessage build() {
            GroupDummyRevokeMessage message = buildMessage(GroupDummyRevokeMessage.class);
            message.setData(bizContentData);
            return message;
        }
    }
}
