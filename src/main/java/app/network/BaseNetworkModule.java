/*
 * Builds the HTTP and Retrofit layers that the network modules share. buildHttpClient makes an
 * OkHttp client limited to one TLS 1.2 connection spec, with 20-second timeouts and the caller's
 * interceptors. buildRetrofit combines such a client with a converter, a call adapter and the base
 * URL from EnvironmentOverrides, so subclasses build a client first and then hand it to
 * buildRetrofit. The private helpers getCommonName and verifyHostname match a host against a peer
 * certificate, while the built client checks hosts with OkHostnameVerifier.
 */
package app.network;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.tls.OkHostnameVerifier;

import org.apache.http.conn.ssl.AbstractVerifier;

import app.environment.EnvironmentOverrides;

import retrofit2.CallAdapter;

import retrofit2.Converter;

import retrofit2.Retrofit;

public abstract class BaseNetworkModule {

    /**
     * Returns the text after "CN=" in the first comma-separated part of the subject name that
     * contains it, or null when no part does; for a subject printed as "CN=node1, O=Unit" the
     * result is "node1", with its case kept as printed.
     */
    private String getCommonName(X509Certificate cert) {
        String subjectDN = cert.getSubjectX500Principal().toString();
        String[] parts = subjectDN.split(",");
        for (String part : parts) {
            int pos = part.indexOf("CN=");
            if (pos >= 0) {
                String commonName = part.substring(pos + "CN=".length());
                return commonName;
            }
        }
        return null;
    }

    /*
     * Matches the host against the certificate's CN, then against each DNS
     * subject alternative name, exactly or by its wildcard.
     */
    private boolean verifyHostname(String hostname, SSLSession sslSession) {
        boolean verified = false;
        Certificate[] certs = null;
        try {
            certs = sslSession.getPeerCertificates();
        } catch (SSLException e) {
            return false;
        }
        // Index 0 is the peer's own certificate, which the session lists first in the chain; the
        // cast assumes an X.509 chain.
        X509Certificate x509Cert = (X509Certificate) certs[0];
        // The host is trimmed and lowercased, but the common name is compared exactly, so a name
        // printed as "Node1" can only match through the alternative names, where case is ignored.
        hostname = hostname.trim().toLowerCase(Locale.ENGLISH);
        String commonName = getCommonName(x509Cert);
        if (hostname.equals(commonName)) {
            verified = true;
        } else {
            String[] subjectAlts = AbstractVerifier
                    .getDNSSubjectAlts(x509Cert);
            for (String dnsName : subjectAlts) {
                if (hostname.equalsIgnoreCase(dnsName)) {
                    return true;
                }
                if (dnsName.startsWith("*.")) {
                    // For a wildcard entry the first label of the host is dropped and the rest is
                    // compared exactly: host "a.b.c" has first label "a" of length 1, substring(2)
                    // gives "b.c", and that equals "*.b.c" once "*." is removed.
                    String[] hostParts = hostname.split("\\.");
                    int offset = hostParts[0].length();
                    if (hostname.substring(offset + 1).equals(
                            dnsName.replace("*.", ""))) {
                        return true;
                    }
                }
            }
        }

        return verified;
    }

    protected OkHttpClient buildHttpClient(Set<Interceptor> interceptors) {
        try {
            /*
             * Only TLS 1.2 with AES-GCM cipher suites.
             */
            final ConnectionSpec contractTermsSupported = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)

                    .build();
            // Because this is the only spec, a connection that cannot agree on TLS 1.2 with one of
            // the listed suites fails, and since CLEARTEXT is not in the list, OkHttp refuses
            // plain http URLs.
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionSpecs(Collections.singletonList(contractTermsSupported))
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .hostnameVerifier(OkHostnameVerifier.INSTANCE);
            // Interceptors are added, and later run, in the iteration order of the given set.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            return builder.build();
        } catch (Exception e) {
            // Any failure while building is rethrown unchecked, so the provider methods that call
            // this need no throws clause.
            throw new RuntimeException(e);

        }
    }


    protected Retrofit buildRetrofit(
            Converter.Factory converter,
            OkHttpClient client,
            CallAdapter.Factory callFactory,
            EnvironmentOverrides apiClient) {
        // Retrofit requires a base URL whose path, if it has one, ends in "/"; otherwise baseUrl
        // throws IllegalArgumentException when this builder is set up.
        return new Retrofit.Builder()
                .addConverterFactory(converter)
                .client(client)
                .baseUrl(apiClient.getApiUrl())
                .addCallAdapterFactory(callFactory)
                .build();
    }
}
