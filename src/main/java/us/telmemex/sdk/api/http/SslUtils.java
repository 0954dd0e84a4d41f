package us.telmemex.sdk.api.http;

import app.loader.NativeBridge;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**
 * Creates custom {@link SSLContext} and {@link HostnameVerifier}.
 */
public final class SslUtils {
    public static SSLContext createSslContext(String certContent) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance(NativeBridge.spu(""));

            Certificate cert;
            InputStream caInput = new ByteArrayInputStream(certContent.getBytes());
            try {
                cert = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry(NativeBridge.spu(""), cert);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance(NativeBridge.spu(""));
            sslContext.init(null, tmf.getTrustManagers(), null);

            return sslContext;
        } catch (Exception e) {
            // Convert to unchecked exception
            throw new RuntimeException(e);
        }
    }

    public final HostnameVerifier createHostnameVerifier(String hostname) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return s.equals(hostname);
            }
        };
    }
}
