/*
 * Turns an HTTP response body into an object of one fixed type by streaming the body's characters
 * through Gson, and releases the body whether or not parsing succeeds.
 */
package com.calrovio.music.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a response body as JSON of the call's declared type.
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return gson.fromJson(value.charStream(), type);
        } finally {
            // Runs even when fromJson throws on malformed JSON, so a failed parse still releases
            // the body.
            value.close();
        }
    }
}
