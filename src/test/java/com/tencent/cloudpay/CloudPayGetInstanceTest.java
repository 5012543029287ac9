/*
 * Asserts that getInstance throws CPayInternalError when the static init has never run; an init
 * earlier in the same JVM would make it fail.
 */
package com.tencent.cloudpay;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.tencent.cloudpay.exception.CPayInternalError;

import org.junit.jupiter.api.Test;

/** In a JVM of its own (reuseForks false), so no init has run. */
class CloudPayGetInstanceTest {
    @Test
    void getInstanceBeforeInit() {
        assertThrows(CPayInternalError.class, CloudPay::getInstance);
    }
}
