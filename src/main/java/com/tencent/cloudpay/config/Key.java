/*
 * Holds the authen_code key and the RSA signing key as a mutable pair, filled by constructor or
 * setters and returned unchanged by the getters.
 */
package com.tencent.cloudpay.config;

/**
 * 保存计算authen_code和sign的Key
 */
public class Key {
	/**
	 * Leaves both keys null until the setters are called.
	 */
	public Key(){}

	public Key(String authen_key, String private_key) {
		this.authen_key = authen_key;
		this.private_key = private_key;
	}

	public String getAuthen_key() {
		return authen_key;
	}

	public void setAuthen_key(String authen_key) {
		this.authen_key = authen_key;
	}

	public String getPrivate_key() {
		return private_key;
	}

	public void setPrivate_key(String private_key) {
		this.private_key = private_key;
	}

	/**
	 * Package-private, so classes in this package can read it without the getter.
	 */
	String authen_key;		// 计算authen_code的密钥
	String private_key; 	// 计算签名的RSA私钥
}
