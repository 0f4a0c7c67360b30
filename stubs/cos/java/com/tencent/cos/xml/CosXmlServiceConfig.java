// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlServiceConfig (cos-android, not served by Maven
// Central): region, endpoint suffix and scheme are kept but not used, as the COS stand-in stores every
// file through the backend stand-in (see transfer/COSXMLUploadTask.java).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final String endpointSuffix;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        endpointSuffix = builder.endpointSuffix;
        https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpointSuffix() {
        return endpointSuffix;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {
        private String region;
        private String endpointSuffix;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setEndpointSuffix(String endpointSuffix) {
            this.endpointSuffix = endpointSuffix;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
