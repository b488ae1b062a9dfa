package com.calrovio.music.http;

import io.reactivex.functions.Function;

/**
 * Unwraps a backend answer: its data, or an error that reads as the server's message.
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

    @Override
    public T apply(HttpResult<T> result) {
        if (result.getCode() != 0) {
            throw new ServerException(result.getMsg());
        }
        return result.getData();
    }

    /** Callers compare the error text itself, so it prints as the bare message. */
    public static class ServerException extends RuntimeException {
        public ServerException(String message) {
            super(message);
        }

        @Override
        public String toString() {
            return getMessage();
        }
    }
}
