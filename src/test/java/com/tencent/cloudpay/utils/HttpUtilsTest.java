/*
 * Checks that canonicalizeUrl turns http into https, joins domain and path with exactly one slash
 * however many either side has, and leaves a domain without a scheme without one.
 */
package com.tencent.cloudpay.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HttpUtilsTest {
    @Test
    void canonicalizeUrlTurnsHttpIntoHttpsAndJoinsWithOneSlash() {
        assertEquals("https://pay.example/cpay/ping", HttpUtils.canonicalizeUrl("http://pay.example", "/cpay/ping"));
        assertEquals("https://pay.example/cpay/x", HttpUtils.canonicalizeUrl("https://pay.example//", "//cpay/x"));
        assertEquals("localhost:8443/cpay/x", HttpUtils.canonicalizeUrl("localhost:8443/", "cpay/x"));
    }
}
