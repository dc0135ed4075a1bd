/*
 * Response to an individual media download, carrying the image content as a base64 string. The
 * Builder stores it on a BizContentData that build() attaches to a new response.
 */
package com.bravaria.insurance.sdk.response;

import lombok.Data;

public class IndividualMediaDownloadResponse extends BaseResponse<IndividualMediaDownloadResponse.BizContentData> {

    @Data
    public static class BizContentData {

        /**
         * 图片内容,base64
         */
        private String imgBase64;

    }

    public static Builder builder() {

        return new Builder();
    }

    public static class Builder {

        private final BizContentData bizContentData = new BizContentData();

        public IndividualMediaDownloadResponse build() {

            IndividualMediaDownloadResponse response = new IndividualMediaDownloadResponse();
            response.setData(bizContentData);
            return response;
        }

        /**
         * Stores the string exactly as given, with no encoding, decoding or length check.
         */
        public Builder imgBase64(String imgBase64) {

            bizContentData.setImgBase64(imgBase64);
            return this;
        }
    }
}
