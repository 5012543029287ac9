/*
 * Checks that calling disableLogger before init leaves the root logger with no appenders. It must
 * run where init has not yet configured logging, since appenders added earlier would remain and
 * fail the assertion.
 */
package com.tencent.cloudpay;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.tencent.cloudpay.utils.LogFactory;

import org.junit.jupiter.api.Test;

/** In a JVM of its own (reuseForks false); CloudPayTest checks that init alone configures the log. */
class CloudPayDisableLoggerTest {
    @Test
    void disableLoggerBeforeInit() {
        CloudPay.disableLogger();
        CloudPay.init(CloudPayTest.ACCOUNT, CloudPayTest.AUTHEN_KEY, CloudPayTest.TERMINAL);
        // Checks the root logger itself, so an appender from any source would fail this test.
        assertFalse(LogFactory.getLogger().getLoggerRepository().getRootLogger().getAllAppenders().hasMoreElements());
    }
}
