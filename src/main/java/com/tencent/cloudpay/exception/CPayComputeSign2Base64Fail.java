/*
 * Unchecked exception that carries a message and, through the two-argument constructor, the
 * underlying cause.
 */
package com.tencent.cloudpay.exception;

public class CPayComputeSign2Base64Fail extends RuntimeException {
    public CPayComputeSign2Base64Fail(String message, Throwable cause) {
        super(message, cause);
    }

    public CPayComputeSign2Base64Fail(String message) {
        super(message);
    }
}
