/*
 * Builds a request message carrying one media number, used to download an individual insured
 * person's media file. The Builder fills a single BizContentData, and build() gets a message from
 * BaseMessage.buildMessage and attaches that payload as its data.
 */
package com.bravaria.insurance.sdk.message;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description:个人被保人影像件下载
 */

@ToString
@EqualsAndHashCode(callSuper = false)
public class IndividualMediaDownloadMessage extends BaseMessage<IndividualMediaDownloadMessage.BizContentData> {

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BizContentData {

        /**
         * 影像件编号
         */
        private String  mediaNo;
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * One payload per builder, passed by reference to each built message, so a later mediaNo
         * call also changes messages already built.
         */
        private final BizContentData bizContentData = new BizContentData();

        public Builder mediaNo(String mediaNo) {
            bizContentData.setMediaNo(mediaNo);
            return this;
        }

        public IndividualMediaDownloadMessage build() {
            IndividualMediaDownloadMessage message = BaseMessage.buildMessage(IndividualMediaDownloadMessage.class);
            message.setData(bizContentData);
            return message;
        }


    }

}
