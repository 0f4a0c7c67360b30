// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlClientException: a failure on the
// client side (file unreadable, server unreachable), with a numeric error code.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, Throwable cause) {
        super(String.valueOf(cause), cause);
        this.errorCode = errorCode;
    }
}
