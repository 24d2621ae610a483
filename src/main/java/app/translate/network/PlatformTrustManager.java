/*
 * Checks certificate chains by forwarding all three X509TrustManager calls to the platform's
 * default X509 trust manager. The delegate is resolved once, when each instance is constructed.
 */
package app.translate.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A trust manager that validates certificate chains against the platform's default trust store.
 */
public class PlatformTrustManager implements X509TrustManager {

    /**
     * If no default manager can be built, construction fails with IllegalStateException.
     */
    private final X509TrustManager delegate = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted CAs.
            factory.init((KeyStore) null);
            // The first X509TrustManager that the factory returns is used; other kinds are
            // skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // The checked exception is wrapped so that the field initializer can call this method.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returns no X509 manager at all.
        throw new IllegalStateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        // A rejected chain surfaces as CertificateException from the delegate.
        delegate.checkClientTrusted(chain, authType);
    }


    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
