package com.calrovio.music.http;

/**
 * The backend's answer: code 0 with the data, or another code with the server's message.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
