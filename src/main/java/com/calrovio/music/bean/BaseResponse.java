package com.calrovio.music.bean;

/**
 * The e-mail account server's answer: status "success" with the data, or a message.
 */
public class BaseResponse<T> {
    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
