/*
 * Unchecked exception that keeps a message and, with the two-argument constructor, the originating
 * cause for stack traces.
 */
package com.tencent.cloudpay.exception;

public class CPayNetworkTimeout extends RuntimeException {
    public CPayNetworkTimeout(String message, Throwable cause) {
        super(message, cause);
    }

    public CPayNetworkTimeout(String message) {
        super(message);
    }
}
