/*
 * Unchecked exception holding a message and an optional cause; callers need not declare or catch
 * it.
 */
package com.tencent.cloudpay.exception;

public class CPayOperationFail extends RuntimeException {
    public CPayOperationFail(String message, Throwable cause) {
        super(message, cause);
    }

    public CPayOperationFail(String message){
        super(message);
    }
}
