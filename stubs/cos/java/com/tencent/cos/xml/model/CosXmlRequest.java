// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlRequest: the request a result belongs to
// (bucket-less: the COS stand-in has one store).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String cosPath;

    public CosXmlRequest(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }
}
