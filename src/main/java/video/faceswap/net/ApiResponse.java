package video.faceswap.net;

/**
 * Envelope of every server answer: {"code": 0, "message": "ok", "data": ...}. Code 0 is success;
 * any other code is a failure described by message (1998 = kicked out).
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSucces() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
