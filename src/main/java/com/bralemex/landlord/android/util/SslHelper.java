/*
 * Builds a socket factory and trust manager for HTTPS. Every X.509 certificate in the given
 * streams goes into an empty in-memory trust store; if none load, the trust manager factory gets
 * null and uses the system's default trust. An optional BKS keystore supplies client key managers.
 * Any exception is logged and the config is returned anyway, so its fields may be null.
 */
package com.bralemex.landlord.android.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 证书配置：信任给定的证书，没有可用证书时使用系统默认的信任
 */
public class SslHelper {

    /**
     * Both fields stay null if setup fails before they are set.
     */
    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates 信任的证书（X.509）
     * @param bksFile      客户端证书（BKS），可为 null
     * @param password     客户端证书密码
     */
    public static SslConfig createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        SslConfig config = new SslConfig();
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty store instead of reading one.
            trustStore.load(null);
            int index = 0;
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // A null array is treated as empty.
            for (InputStream certificate : certificates == null ? new InputStream[0] : certificates) {
                try {
                    for (Certificate cert : factory.generateCertificates(certificate)) {
                        // Aliases run 0, 1, 2 across all streams, since one stream can hold
                        // several certificates.
                        trustStore.setCertificateEntry(Integer.toString(index++), cert);
                    }
                } catch (Exception e) {
                    Logger.logError("SslHelper", "certificate", e);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // index counts loaded certificates; 0 means null, so the platform's default trust
            // store is used.
            tmf.init(index > 0 ? trustStore : null);

            KeyManager[] keyManagers = null;
            // Both the keystore and its password are needed; otherwise no client certificate is
            // offered.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }

            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    // If several are returned, the last X509TrustManager is kept.
                    config.trustManager = (X509TrustManager) tm;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // null for the random source makes the context use its default.
            sslContext.init(keyManagers, new TrustManager[]{config.trustManager}, null);
            config.sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger.logError("SslHelper", "createSslConfig", e);
        }
        return config;
    }
}
