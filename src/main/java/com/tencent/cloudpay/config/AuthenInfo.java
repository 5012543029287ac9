/*
 * Authentication block sent with a request and read back from a reply. Each constructor sets only
 * a or s and leaves the other null; reply verification reads only a.
 */
package com.tencent.cloudpay.config;

public class AuthenInfo {
    public static class Authen {
        public Authen(String authen_code,int authen_type) {
            this.authen_code = authen_code;
            this.authen_type = authen_type;
        }
        public String authen_code;
        public int authen_type;
    }
    public static class Signature {
        public Signature(String sign,int sign_type) {
            this.sign = sign;
            this.sign_type = sign_type;
        }
        public String sign;
        public int sign_type;
    }
    public AuthenInfo(Authen authen) {
        this.a = authen;
    }
    public AuthenInfo(Signature signature) {
        this.s = signature;
    }
    // 字段名即 JSON 中的键名
    public Authen a;
    public Signature s;
}
