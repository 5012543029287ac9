/*
 * Runtime annotation that CoreProcess reads reflectively from each service class to get its URL
 * path and authentication type.
 */
package com.tencent.cloudpay.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
    /**
     *path of service
     */
    String value() default "";
    /**
     * Used only when value() is empty.
     */
    String path() default "";

    /**
     * 接口使用的认证类型
     */
    EncryptType encrypt() default EncryptType.kAuthen_HMAC_SHA256;
}
