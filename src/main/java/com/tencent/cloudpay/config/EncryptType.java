package com.tencent.cloudpay.config;

/**
 * 使用MD5、SHA256等散列函数对请求数据计算/校验摘要的类型：
 *          生成摘要 和 校验摘要
 *
 * 使用RSA等非对称密钥证书口令的类型：
 *          签名数据 和 验证签名的数据
 */
public enum  EncryptType {
    /**
     * CoreProcess computes kAuthen_HMAC_SHA256 and kSignature_RSASSA_PSS_2048_SHA256; kAuthen_MD5
     * makes setUpRequest throw.
     */
    kAuthen_MD5,                           // 使用MD5散列函数对请求数据计算/校验摘要
    kAuthen_HMAC_SHA256,                   // 使用SHA256散列函数对请求数据计算/校验摘要
    kSignature_RSASSA_PSS_2048_SHA256  //使用基于2048位RSA的RSASSA-PSS签名
}
