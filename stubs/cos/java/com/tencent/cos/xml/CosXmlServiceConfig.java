// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlServiceConfig (cos-android, not served by Maven
// Central): region, endpoint suffix and scheme are taken but not kept, as the COS stand-in stores every
// file through the backend stand-in (see transfer/COSXMLUploadTask.java).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private CosXmlServiceConfig() {
    }

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder setEndpointSuffix(String endpointSuffix) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
