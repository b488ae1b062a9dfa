/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache is not served): the builder
 * the app calls, keeping the cache's size limit and folder.
 */
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final long maxCacheSize;
    private final File cacheDirectory;

    private HttpProxyCacheServer(Builder builder) {
        maxCacheSize = builder.maxCacheSize;
        cacheDirectory = builder.cacheDirectory;
    }

    public static final class Builder {
        private long maxCacheSize = 512 * 1024 * 1024L;
        private File cacheDirectory;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        /**
         * AndroidVideoCache starts its local proxy server when built; this stub starts none and
         * only keeps the size and folder.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
