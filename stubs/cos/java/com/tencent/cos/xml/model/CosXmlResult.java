// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlResult: HTTP status and the URL the
// stored object is served at.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;

    @Override
    public String toString() {
        return "CosXmlResult{httpCode=" + httpCode + ", accessUrl=" + accessUrl + "}";
    }
}
