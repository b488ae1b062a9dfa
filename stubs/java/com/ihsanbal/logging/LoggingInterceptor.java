/*
 * Stand-in for ihsanbal's LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor is not served), with the
 * builder calls the app makes: hands on to OkHttp's logging interceptor, writing requests and responses to
 * logcat under their tags at the given priority, when loggable.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // ihsanbal's interceptor prints framed, formatted blocks through its own printer; this
        // stub logs OkHttp's plain lines, then one status-and-URL line per response.
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(chain.request());
        }
        HttpLoggingInterceptor requestLog = new HttpLoggingInterceptor(message -> Log.println(builder.type, builder.requestTag, message));
        requestLog.setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
        Response response = requestLog.intercept(chain);
        Log.println(builder.type, builder.responseTag, response.code() + " " + response.request().url());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
