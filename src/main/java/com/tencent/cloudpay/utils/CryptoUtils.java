/*
 * Computes the two kinds of request authentication: an HMAC-SHA256 code from the authen key and an
 * RSA-PSS signature from a private key. Both encode strings as UTF-8, so key and content bytes do
 * not depend on the platform's default charset. Failures surface as the JCA's checked exceptions,
 * declared as Exception.
 */
package com.tencent.cloudpay.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.PSSParameterSpec;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 计算认证码和签名
 */
public class CryptoUtils {
    /**
     * HMAC-SHA256 of content with key, as lowercase hex. Used for authen_code both ways.
     */
    public static String hMacSha256(String key, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key bytes are used directly as the HMAC key; a key of any length works.
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // For a Byte, %02x formats the unsigned value, so -1 gives "ff" and 10 gives "0a"; the
            // 32-byte digest becomes 64 hex characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * RSASSA-PSS (SHA-256, MGF1 SHA-256, salt 32) of content, as Base64. privateKey is a Base64
     * PKCS#8 RSA key.
     */
    public static String sha256withRSAPSS(String privateKey, String content) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
        Signature signature = Signature.getInstance("RSASSA-PSS");
        // Salt length 32 bytes, trailer field 1; the verifier must use the same parameters or
        // verification fails.
        signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // The signature is as long as the key's modulus, 256 bytes for a 2048-bit key, before
        // Base64.
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
