/*
 * Wraps the first trust manager it is given in an X509TrustManager that checks the leaf
 * certificate's validity dates before running the delegate's usual chain checks, logging and
 * rethrowing any CertificateException. The wrapper keeps no state beyond the delegate, and
 * getAcceptedIssuers passes straight through.
 */
package api;

import android.util.Log;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustManagerWrapper {
    public static TrustManager[] wrap(TrustManager[] trustManagers) {
        // Only the first trust manager is used. An empty array throws
        // ArrayIndexOutOfBoundsException, and a first element that is not an X509TrustManager
        // throws ClassCastException.
        final X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{new X509TrustManager() {

            @Override // javax.net.ssl.X509TrustManager
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    if (chain != null && chain.length > 0) {
                        // checkValidity throws CertificateExpiredException or
                        // CertificateNotYetValidException, both CertificateExceptions, so the
                        // catch logs and rethrows them. A null or empty chain skips the date check
                        // and goes straight to the delegate.
                        chain[0].checkValidity();
                    }
                    x509TrustManager.checkClientTrusted(chain, authType);
                } catch (CertificateException e) {
                    Log.w("checkClientTrusted", e.toString());
                    throw e;
                }
            }

            @Override // javax.net.ssl.X509TrustManager
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    if (chain != null && chain.length > 0) {
                        chain[0].checkValidity();
                    }
                    x509TrustManager.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    Log.w("checkServerTrusted", e.toString());
                    throw e;
                }
            }

            @Override // javax.net.ssl.X509TrustManager
            public X509Certificate[] getAcceptedIssuers() {
                return x509TrustManager.getAcceptedIssuers();
            }
        }};
    }
}
