/*
 * Tests HttpClient against two local HTTPS endpoints. The first is a real server that echoes the
 * method and body back. The second is a socket that accepts and closes each connection, used to
 * count retries. Both sides trust the same self-signed localhost certificate from the test
 * keystore, and the hostname verifier is bound to localhost.
 */
package us.telmemex.sdk.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

public class HttpClientTest {

    /** Trusts and serves the test keystore's self-signed certificate for localhost. */
    private static SSLContext localhostContext() throws Exception {
        // The password must match the one the localhost.p12 resource was written with, both for
        // loading the keystore and for reading its key.
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = HttpClientTest.class.getResourceAsStream("/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // One keystore supplies both the server's key and the client's trust, so the handshake
        // succeeds only with that certificate.
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    private static HttpClient client(SSLContext context) {
        // The constructor takes the same arguments start passes, where the second is the number of
        // tries, as the retry test shows with 2.
        return new HttpClient(30000, 5, 500, context, new SslUtils().createHostnameVerifier("localhost"));
    }

    @Test
    public void sendPostsTheBodyOverHttpsAndReturnsTheResponse() throws Exception {
        SSLContext context = localhostContext();
        // Port 0 lets the system pick a free port, read back later through getAddress. A backlog
        // of 0 means the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            // The answer is the request method, a space and the body, so "POST payload" proves
            // that both reached the server.
            byte[] answer = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes()))
                    .getBytes();
            // The exact length is declared so the response is sent with a fixed Content-Length
            // rather than in chunks.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            HttpResponse response = client(context).send(new HttpRequest.Builder()
                    .setMethod(HttpMethod.POST)
                    .setUrl("https://localhost:" + server.getAddress().getPort() + "/events")
                    .setBody("payload".getBytes())
                    .build());

            assertEquals(200, response.getCode());
            assertEquals("POST payload", new String(response.getBody()));
        } finally {
            // The server stops with no delay, so its port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void sendThrowsAfterTheGivenNumberOfTries() throws Exception {
        // Each connection is accepted and then closed at once, so every TLS handshake fails and
        // each try shows up as one accepted connection.
        final ServerSocket hangingUp = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        final AtomicInteger tries = new AtomicInteger();
        // The loop ends only when closing the server socket makes accept throw.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = hangingUp.accept();
                    tries.incrementAndGet();
                    socket.close();
                }
            } catch (IOException closed) {
                // the test is over
            }
        });
        acceptor.start();
        HttpRequest request = new HttpRequest.Builder()
                .setMethod(HttpMethod.GET)
                .setUrl("https://localhost:" + hangingUp.getLocalPort() + "/config")
                .build();
        try {
            // Two tries with 0 as the third argument keep the test fast. Exactly two accepted
            // connections show that the client stopped after the given number of tries.
            HttpClient client = new HttpClient(30000, 2, 0, localhostContext(),
                    new SslUtils().createHostnameVerifier("localhost"));

            assertThrows(IOException.class, () -> client.send(request));
            // The count already reads 2 when send throws, because each connection is counted
            // before it is closed.
            assertEquals(2, tries.get());
        } finally {
            hangingUp.close();
        }
    }
}
