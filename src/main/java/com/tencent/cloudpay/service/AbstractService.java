/*
 * Base of every interface service: a subclass builds request_content from the caller's request and
 * turns the parsed backend response into the caller's result. CoreProcess.process calls
 * makeRequestContent first, then onSuccess for status 0 or onFail for a listed failure status.
 * makeRequestData gives subclasses the three fields every request shares, and they add their own
 * keys before serializing the map.
 */
package com.tencent.cloudpay.service;

import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.param.BaseBackendResponse;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.StrUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个接口的服务: 封装请求内容, 处理后台的响应. 子类须带@Service, CoreProcess.process调用它
 */
public abstract class AbstractService<UserRequest, UserResponse, BackendResponse extends BaseBackendResponse> {

    /**
     * 生成request_content
     */
    public abstract String makeRequestContent(UserRequest request);

    /**
     * status为0时调用
     */
    public abstract UserResponse onSuccess(BackendResponse backendResponse);

    /**
     * status在失败表里时调用. 返回null时CoreProcess抛出CPayFailed
     */
    public UserResponse onFail(BackendResponse backendResponse) {
        // By default no failure status is turned into a result; a subclass that can do so
        // overrides this.
        return null;
    }

    /**
     * pay_mch_key, order_client and nonce_str, shared by the order and refund queries. A nonce
     * supplied by the caller is sent as given, a null or empty one is generated.
     */
    protected static Map<String, Object> makeRequestData(int pay_platform, String nonce_str) {
        Map<String, Object> data = new HashMap<>();
        // Built for the request's platform, so queries for different platforms carry different
        // pay_mch_key data.
        data.put("pay_mch_key", InfoManager.getInstance().setPayMchKey(pay_platform));
        data.put("order_client", InfoManager.getInstance().setOrderClient());
        // Null and empty both count as missing: "" or null gets a fresh nonce, while any other
        // value is sent unchanged.
        data.put("nonce_str", StrUtils.isEmptyOrNull(nonce_str) ? CommonUtils.generateNonceStr() : nonce_str);
        return data;
    }
}
