/*
 * HTTP helpers. One is a trust manager that hands every certificate check to the platform's
 * default X509 trust manager. The other appends URL-encoded query parameters to a URL. The default
 * manager is looked up again on every call, so each check builds a new TrustManagerFactory.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUtils {
    /**
     * Every method delegates to the platform trust manager and rethrows its CertificateException,
     * so it rejects exactly what the platform rejects.
     */
    public static TrustManager platformTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        /**
         * 返回受信任的X509证书数组。
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager().getAcceptedIssuers();
        }
    };

    // 系统默认的证书校验
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only if the factory offers no X509TrustManager.
        throw new IllegalStateException("No default X509TrustManager");
    }

    /**
     * 拼接参数
     */
    public static String appendParams(String url, Map<String, String> params) {
        // With null params the URL is returned unchanged. An empty map still gets "?" or "&"
        // appended.
        if (params == null) {
            return url;
        }

        StringBuilder sb = new StringBuilder(url);
        // Chooses "&" when the URL already has a query. For example, "/s?x=1" plus {q: "a"} gives
        // "/s?x=1&q=a", and "/s" gives "/s?q=a".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        int i = 0;
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Null values are skipped entirely, key included. If every value is null, the URL ends
            // with the bare separator.
            if (value == null) { //过滤空的值
                continue;
            }

            // i counts the pairs actually written, so a skipped null value at the start does not
            // produce a leading "&".
            if (i != 0) {
                sb.append('&');
            }
            sb.append(key);
            sb.append('=');
            try {
                // Only values are encoded; keys go in as given. A space becomes "+", so {q: "a b"}
                // yields "q=a+b".
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sb.append(value);
            i++;
        }

        return sb.toString();
    }
}
