package com.syrovio.commonmodule.data;

/**
 * The envelope every API reply comes in: code 1 is success, message tells why any other code
 * failed, data is the payload.
 */
public class IApiResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
