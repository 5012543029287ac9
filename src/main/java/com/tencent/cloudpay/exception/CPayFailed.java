/*
 * Unchecked exception with a message and an optional cause, so throwers need no throws clause.
 */
package com.tencent.cloudpay.exception;

public class CPayFailed extends RuntimeException {
    public CPayFailed(String message, Throwable cause) {
        super(message, cause);
    }

    public CPayFailed(String message){
        super(message);
    }
}
