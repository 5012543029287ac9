/*
 * Wraps another SSLSocketFactory: every createSocket overload delegates with the same arguments
 * and then passes the result through enableTLS12. Cipher suite queries are forwarded unchanged.
 * The delegate is fixed at construction and never replaced, so all sockets share its configuration
 * apart from the protocol list.
 */
package com.tencent.cloudpay.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the connection's SSLSocketFactory and turns on TLS 1.2 for every socket it makes, for
 * runtimes where it is off by default.
 */
public class TLSSocketConnectionFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TLSSocketConnectionFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same socket object it was given, only possibly with a longer enabled protocol
     * list.
     */
    private Socket enableTLS12(Socket socket) {
        // A non-SSL socket from the delegate is returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The LinkedHashSet keeps the current order and drops a duplicate: e.g. [TLSv1,
            // TLSv1.1] becomes [TLSv1, TLSv1.1, TLSv1.2], while a list already holding TLSv1.2
            // stays the same.
            Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // Enabling an unsupported protocol would make setEnabledProtocols throw, so TLSv1.2 is
            // added only when supported.
            if (Arrays.asList(sslSocket.getSupportedProtocols()).contains("TLSv1.2")) {
                protocols.add("TLSv1.2");
            }
            // Nothing is removed, so older protocols stay enabled.
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The socket is still unconnected here, so the protocol list is set before any handshake.
        return enableTLS12(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered over an existing connection; with autoClose true, closing the SSL socket also
        // closes s.
        return enableTLS12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
