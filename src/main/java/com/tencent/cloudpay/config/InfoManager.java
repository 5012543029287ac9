/*
 * Process-wide store for account, key, terminal, domain and proxy, read by CoreProcess and
 * CloudPay. A default instance exists from class load, with an empty Key and null account and
 * terminal. Each init replaces the whole instance, so a domain or proxy set earlier is reset.
 * setOrderClient and setPayMchKey read account and terminal fields directly, so they need an init
 * with non-null Account and Terminal first.
 */
package com.tencent.cloudpay.config;

import com.tencent.cloudpay.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  此类所包含的信息和函数用于在公共层使用，在应用层不要使用
 */
public class InfoManager {
    /**
     * Created eagerly, so getInstance never returns null even before init.
     */
    static private InfoManager instance = new InfoManager();
    static public InfoManager getInstance() {
        return instance;
    }

    static public void init( Account accountParameter,
                             String authenKey,
                             Terminal terminalParameter) {
        instance = new InfoManager(accountParameter, authenKey, terminalParameter);
    }

    public static void init(Account account, Key key, Terminal terminal) {
        instance = new InfoManager(account, key, terminal);
    }

    private InfoManager() {}


    private InfoManager(Account accountParameter, String authenKey,
                        Terminal terminalParameter) {
        account = accountParameter;
        // Only the authen key is known here; the private key stays null.
        this.key = new Key(authenKey, null);
        terminal = terminalParameter;
    }

    private InfoManager(Account account, Key key, Terminal terminal) {
        this.account = account;
        this.key = key;
        this.terminal = terminal;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }
    /**
     * Builds the client-side map from account, terminal and the SDK version; null string fields go
     * in as null values.
     */
    public Map<String,Object> setOrderClient() {
        Map<String,Object> data = new HashMap<>();
        data.put("device_id", account.device_id);
        data.put("staff_id", account.staff_id);
        data.put("sdk_version", Version.getSDKVersion());
        data.put("machine_no", terminal.machine_no);
        data.put("spbill_create_ip", terminal.spbill_create_ip);
        data.put("terminal_type", terminal.terminal_type);
        data.put("sub_terminal_type", terminal.sub_terminal_type);
        return data;
    }
    /**
     * pay_platform is added only when positive: 0 gives just the three merchant keys, while 2 adds
     * "pay_platform" = 2.
     */
    public Map<String,Object> setPayMchKey(int pay_platform) {
        Map<String,Object> data = new HashMap<>();
        data.put("out_mch_id", account.out_mch_id);
        data.put("out_sub_mch_id", account.out_sub_mch_id);
        data.put("out_shop_id", account.out_shop_id);
        if(pay_platform>0) {
            data.put("pay_platform", pay_platform);
        }
        return data;
    }
    /**
     * Reads and writes the authen_key of the current Key.
     */
    public String getAuthenKey() {
        return key.getAuthen_key();
    }

    public void setAuthenKey(String authenKey) {
        key.setAuthen_key(authenKey);
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * For example, path "x" becomes canonicalizeUrl(domain, "cpay/x").
     */
    public String assembleUrl(String path) {
        return HttpUtils.canonicalizeUrl(domain,"cpay/" + path);
    }

    public HttpProxy getHttpProxy() {
        return httpProxy;
    }

    public void setHttpProxy(HttpProxy httpProxy) {
        this.httpProxy = httpProxy;
    }

    private Account account;
    /**
     * Gives the key accessors an object to call before any init.
     */
    private Key key = new Key();
    private Terminal terminal;
    /**
     * Applies to every fresh instance, including the one each init creates.
     */
    private String domain = "https://pay.qcloud.com";
    /**
     * Stays null until setHttpProxy is called on this instance.
     */
    private HttpProxy httpProxy;

}
