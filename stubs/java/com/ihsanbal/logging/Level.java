/* Stand-in for LoggingInterceptor's Level (com.github.ihsanbal:LoggingInterceptor is not served). */
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
