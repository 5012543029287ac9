package com.tencent.cloudpay.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotations with no members, kept at runtime and placed on classes to tag request and
 * backend-response parameter types.
 */
public class Param {
    /**
     * Request Param class should have annotation
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Request {
    }

    /**
     * BackendResponse Param class should have annotation
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Response {
    }
}
