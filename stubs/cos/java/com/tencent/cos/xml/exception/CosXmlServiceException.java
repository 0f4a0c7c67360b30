// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlServiceException: the server answered
// an error, with its HTTP status (in the message) and an error code text.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final String errorCode;

    public CosXmlServiceException(int statusCode, String errorCode) {
        super("HTTP " + statusCode + " " + errorCode);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
