package com.tencent.cloudpay.config;

import com.tencent.cloudpay.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * InfoManager管理账户信息, key信息, 终端信息
 */
public class InfoManager {

    /**
     * Created eagerly, so getInstance never returns null. Account, key and terminal stay null
     * until init, and setOrderClient and setPayMchKey need them set.
     */
    private static InfoManager instance = new InfoManager();

    public static InfoManager getInstance() {
        return instance;
    }

    public static void init(Account account, Key key, Terminal terminal) {
        // Replaces the whole instance. The domain resets to the default and the proxy to null.
        instance = new InfoManager(account, key, terminal);
    }

    private InfoManager(){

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
     * The map keys become field names in the request, so they must stay exactly as written.
     */
    public Map<String, Object> setOrderClient(){
        Map<String, Object> order_client= new HashMap<String, Object>();
        order_client.put("device_id", account.device_id);
        order_client.put("staff_id", account.staff_id);
        order_client.put("sdk_version", Version.getSDKVersion());
        order_client.put("machine_no", terminal.machine_no);
        order_client.put("spbill_create_ip", terminal.spbill_create_ip);
        order_client.put("terminal_type", terminal.terminal_type);
        order_client.put("sub_terminal_type", terminal.sub_terminal_type);
        return order_client;
    }

    public Map<String, Object> setPayMchKey(int pay_platform){
        Map<String, Object> pay_mch_key= new HashMap<String, Object>();
        pay_mch_key.put("out_mch_id", account.out_mch_id);
        pay_mch_key.put("out_sub_mch_id", account.out_sub_mch_id);
        pay_mch_key.put("out_shop_id", account.out_shop_id);
        // Only a positive pay_platform is sent. Zero or a negative value leaves the key out
        // entirely.
        if(pay_platform > 0) {
            pay_mch_key.put("pay_platform", pay_platform);
        }

        return pay_mch_key;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String assembleUrl(String path){
        // Service paths are always placed under cpay/ on the current domain.
        return HttpUtils.canonicalizeUrl(domain, "cpay/" + path);
    }

    public HttpProxy getHttpProxy() {
        return httpProxy;
    }

    public void setHttpProxy(HttpProxy httpProxy) {
        this.httpProxy = httpProxy;
    }

    private String domain = "https://pay.qcloud.com";
    private HttpProxy httpProxy;
    private Account account;
    private Key key;
    private Terminal terminal;
}
