/*
 * Adds nothing to TLSSocketConnectionFactory beyond a second name, so every socket comes from the
 * wrapped delegate with TLSv1.2 enabled as the parent does.
 */
package com.tencent.cloudpay.utils;

import javax.net.ssl.SSLSocketFactory;

/**
 * The factory HttpUtils uses on Android: it turns on TLS 1.2 as TLSSocketConnectionFactory does.
 */
public class MySSLSocketFactory extends TLSSocketConnectionFactory {
    public MySSLSocketFactory(SSLSocketFactory delegate) {
        super(delegate);
    }
}
