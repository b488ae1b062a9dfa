/* Stand-in for OkGo's HttpsUtils (com.lzy.net:okgo is not served): an SSL socket factory with its trust manager. */
package com.lzy.okgo.https;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpsUtils {
    private HttpsUtils() {
    }

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /** Trusts what the platform trusts. */
    public static SSLParams getSslSocketFactory() {
        try {
            // OkGo's no-argument version accepts any server certificate; this stub takes the
            // platform's default trust manager instead, so certificates are checked as usual.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return getSslSocketFactory((X509TrustManager) factory.getTrustManagers()[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
