/* Stand-in for OkGo's CacheMode (com.lzy.net:okgo is not served). */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
