/*
 * Entry point for all payment calls, kept as one shared instance. Static init builds a CloudPay,
 * whose private constructor replaces InfoManager's stored configuration, then starts logging
 * unless disableLogger was called first. Each payment method passes CoreProcess.process three
 * things: its own service object, the caller's request and the backend response class. CoreProcess
 * then signs, posts, verifies and returns what the service makes of the reply. ping, setProxy and
 * setDomain act on the InfoManager singleton rather than on this object, so they only last until
 * the next init.
 */
package com.tencent.cloudpay;

import com.google.gson.reflect.TypeToken;
import com.tencent.cloudpay.config.Account;
import com.tencent.cloudpay.config.HttpProxy;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Key;
import com.tencent.cloudpay.config.Terminal;
import com.tencent.cloudpay.config.Version;
import com.tencent.cloudpay.exception.CPayInternalError;
import com.tencent.cloudpay.param.CloseOrderBackendResponse;
import com.tencent.cloudpay.param.CloseOrderRequest;
import com.tencent.cloudpay.param.MicroPayBackendResponse;
import com.tencent.cloudpay.param.MicroPayRequest;
import com.tencent.cloudpay.param.MicroPayResponse;
import com.tencent.cloudpay.param.OfficialAccountPayBackendResponse;
import com.tencent.cloudpay.param.OfficialAccountPayRequest;
import com.tencent.cloudpay.param.OfficialAccountPayResponse;
import com.tencent.cloudpay.param.QueryOrderBackendResponse;
import com.tencent.cloudpay.param.QueryOrderRequest;
import com.tencent.cloudpay.param.QueryOrderResponse;
import com.tencent.cloudpay.param.QueryRefundBackendResponse;
import com.tencent.cloudpay.param.QueryRefundRequest;
import com.tencent.cloudpay.param.QueryRefundResponse;
import com.tencent.cloudpay.param.RefundBackendResponse;
import com.tencent.cloudpay.param.RefundRequest;
import com.tencent.cloudpay.param.ScanCodePayBackendResponse;
import com.tencent.cloudpay.param.ScanCodePayRequest;
import com.tencent.cloudpay.service.CloseOrderService;
import com.tencent.cloudpay.service.MicroPayService;
import com.tencent.cloudpay.service.OfficialAccountPayService;
import com.tencent.cloudpay.service.QueryOrderService;
import com.tencent.cloudpay.service.QueryRefundService;
import com.tencent.cloudpay.service.RefundService;
import com.tencent.cloudpay.service.ScanCodePayService;
import com.tencent.cloudpay.utils.CommonUtils;
import com.tencent.cloudpay.utils.HttpUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.LogFactory;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * CloudPay与后台网关的直接交互类
 */
public class CloudPay {
    /**
     * Obtained when the class loads, so it exists before init; startLogger only configures it and
     * writes the startup lines.
     */
    static private Logger logger = LogFactory.getLogger();
    /**
     * Stays null until init; each later init replaces both this object and the InfoManager
     * configuration.
     */
    static private CloudPay instance = null;

    /**
     * Read only inside startLogger, so changing it after init has no effect on logging already
     * started.
     */
    static private boolean enableLogger = true;

    /**
     * 初始化 CloudPay 并创建一个 CloudPay 的对象
     * @param accountParameter 配置参数：账号相关信息
     * @param authenKey 分发给接入方的认证密钥
     * @param terminalParameter 配置参数：终端相关信息
     */
    static public void  init(Account accountParameter, String authenKey,
                             Terminal terminalParameter) {
        // The constructor runs InfoManager.init first, so the configuration is in place before the
        // startup log lines are written.
        instance = new CloudPay(accountParameter, authenKey, terminalParameter);
        startLogger();
    }

    /**
     * 初始化CloudPay, 成功后应该调用getInstance()获得该单例, 不要重复调用本函数
     */
    public static void init(Account account, Key key, Terminal terminal) {
        // With the String overload, InfoManager wraps the authen key in a Key whose private key is
        // null; RSA-PSS signed services need a Key with a private key, given through this
        // overload.
        instance = new CloudPay(account, key, terminal);
        startLogger();
    }

    static private void startLogger() {
        if(enableLogger) {
            LogFactory.init();
            logger.info("Java version is " + CommonUtils.getJavaVersion());
            logger.info("Java SDK version is " + Version.getSDKVersion());
        }
    }

    /**
     * 默认输出log。若不需要输出，可调用此方法。
     * 需要在 init() 之前使用此方法才能起效
     */
    static public void disableLogger() {
        enableLogger = false;
    }

    /**
     * Throws CPayInternalError if neither init overload has run; it never creates an instance
     * itself.
     */
    static public CloudPay getInstance() {
        if (instance == null) {
            throw new CPayInternalError("CloudPay尚未初始化");
        }
        return instance;
    }
    private CloudPay(Account accountParameter,  String authenKey,
                     Terminal terminalParameter) {
        InfoManager.init(accountParameter, authenKey, terminalParameter);
    }

    private CloudPay(Account account, Key key, Terminal terminal) {
        InfoManager.init(account, key, terminal);
    }

    /**
     * 付款码支付
     */
    public MicroPayResponse microPay(MicroPayRequest req) {
        // Each operation's return type comes from its service's generic parameters: CoreProcess
        // hands back whatever that service's onSuccess or onFail produces.
        return CoreProcess.process(
                microPayService, req, MicroPayBackendResponse.class);
    }

    /**
     * 扫码支付
     */
    public String scanCodePay(ScanCodePayRequest req) {
        return CoreProcess.process(
                scanCodePayService, req, ScanCodePayBackendResponse.class);
    }
    /**
     * 公众号支付
     */
    public OfficialAccountPayResponse officialAccountPay(OfficialAccountPayRequest req) {
        return CoreProcess.process(
                officialAccountPayService, req, OfficialAccountPayBackendResponse.class);
    }
    /**
     * 查询订单
     */
    public QueryOrderResponse queryOrder(QueryOrderRequest req) {
        return CoreProcess.process(
                queryOrderService, req, QueryOrderBackendResponse.class);
    }
    /**
     * 关闭订单
     */
    public Boolean closeOrder(CloseOrderRequest req) {
        // The Boolean here and the int from refund are whatever CloseOrderService and
        // RefundService produce from the backend reply.
        return CoreProcess.process(
                closeOrderService, req, CloseOrderBackendResponse.class);
    }
    /**
     * 申请退款
     */
    public int refund(RefundRequest req) {
        return CoreProcess.process(
                refundService, req, RefundBackendResponse.class);
    }
    /**
     * 查询退款
     */
    public QueryRefundResponse queryRefund(QueryRefundRequest req) {
        return CoreProcess.process(
                queryRefundService, req, QueryRefundBackendResponse.class);
    }

    /**
     * Writes to the current InfoManager; a later init builds a new InfoManager with the default
     * domain, so call this after init.
     */
    public void setDomain(String domain) {
        InfoManager.getInstance().setDomain(domain);
    }

    /**
     * Uses whatever domain InfoManager holds now: the default before any setDomain call.
     */
    public static int ping() {
        return ping(InfoManager.getInstance().getDomain());
    }

    /**
     * Returns the integer in the reply's "status" field, or -1 when that field is absent. Any
     * failure (network error, unparsable JSON, non-numeric status) is logged and also yields -1.
     * For example, a reply of {"status":"0"} returns 0.
     */
    public static int ping(String domain) {
        int ret = -1;
        try {
            String url = HttpUtils.canonicalizeUrl(domain, "/cpay/ping");
            String body = "JAVAPing";
            String res = HttpUtils.post(url, body);
            HashMap<String, String> responseMap = JsonUtils.fromJson(res,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
            String status = responseMap.get("status");
            if (status == null) {
                ret = -1;
            } else {
                ret = Integer.parseInt(status);
            }
        } catch( Exception e ) {
            logger.error("ping失败 ", e);
        }
        return ret;
    }

    /**
     * Like setDomain, this is lost when a later init replaces the InfoManager instance.
     */
    public static void setProxy(HttpProxy proxy) {
        InfoManager.getInstance().setHttpProxy(proxy);
    }




    /**
     * Field initializers run before the constructor body, so each CloudPay gets fresh service
     * objects before InfoManager.init is called.
     */
    private MicroPayService microPayService = new MicroPayService();
    private QueryOrderService queryOrderService = new QueryOrderService();
    private RefundService refundService = new RefundService();
    private QueryRefundService queryRefundService = new QueryRefundService();
    private ScanCodePayService scanCodePayService = new ScanCodePayService();
    private CloseOrderService closeOrderService = new CloseOrderService();
    private OfficialAccountPayService officialAccountPayService =
            new OfficialAccountPayService();

}
