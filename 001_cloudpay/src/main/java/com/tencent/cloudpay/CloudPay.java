package com.tencent.cloudpay;

import com.google.gson.reflect.TypeToken;
import com.tencent.cloudpay.config.Account;
import com.tencent.cloudpay.config.HttpProxy;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Key;
import com.tencent.cloudpay.config.Terminal;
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
import com.tencent.cloudpay.utils.HttpUtils;
import com.tencent.cloudpay.utils.JsonUtils;
import com.tencent.cloudpay.utils.LogFactory;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * CloudPay是该支付SDK的入口类, 通过本类调用各功能
 */
public class CloudPay {
	private static CloudPay instance = null;

	/**
	 * 初始化CloudPay, 成功后应该调用getInstance()获得该单例, 不要重复调用本函数
	 */
	public static void init(Account account, Key key, Terminal terminal) {
		// Replaces the singleton and the InfoManager state, so the domain and proxy go back to
		// their defaults. Call setDomain and setProxy after init.
		instance = new CloudPay(account, key, terminal);
	}
	/**
	 * getInstance
	 * 获得CloudPay单例, 必须已经调用过init(...)进行初始化
	 */
	public static CloudPay getInstance() {
		// Any call before init throws CPayInternalError instead of returning null.
		if (instance == null) {
			throw new CPayInternalError("CloudPay尚未初始化");
		}
		return instance;
	}

	/**
	 * CloudPay keeps no configuration of its own. Account, key and terminal live only in
	 * InfoManager.
	 */
	private CloudPay(Account account, Key key, Terminal terminal) {
		InfoManager.init(account, key, terminal);
	}

	/**
	 * 刷卡支付
	 */
	public MicroPayResponse microPay(MicroPayRequest microPayRequest) {
		// Every operation goes through CoreProcess.process. The service turns the request into
		// request_content and maps the backend response to the return type shown.
		return CoreProcess.process(microPayService, microPayRequest, MicroPayBackendResponse.class);
	}

	/**
	 * 扫二维码(微信/支付宝)
	 */
	public String scanCodePay(ScanCodePayRequest scanCodePayRequest) {
		return CoreProcess.process(scanCodePayService, scanCodePayRequest, ScanCodePayBackendResponse.class);
	}

	/**
	 * 公众号支付, 返回微信公众平台JSSDK所需要的参数
	 */
	public OfficialAccountPayResponse officialAccountPay(OfficialAccountPayRequest officialAccountPayRequest) {
		return CoreProcess.process(officialAccountPayService, officialAccountPayRequest, OfficialAccountPayBackendResponse.class);
	}

	/**
	 * 查单
	 */
	public QueryOrderResponse queryOrder(QueryOrderRequest queryOrderRequest) {
		return CoreProcess.process(queryOrderService, queryOrderRequest, QueryOrderBackendResponse.class);
	}

	/**
	 * 关单
	 */
	public Boolean closeOrder(CloseOrderRequest closeOrderRequest) {
		return CoreProcess.process(closeOrderService, closeOrderRequest, CloseOrderBackendResponse.class);
	}

	/**
	 * 退款
	 */
	public int refund(RefundRequest refundRequest) {
		return CoreProcess.process(refundService, refundRequest, RefundBackendResponse.class);
	}

	/**
	 * 查退单
	 */
	public QueryRefundResponse queryRefund(QueryRefundRequest queryRefundRequest) {
		return CoreProcess.process(queryRefundService, queryRefundRequest, QueryRefundBackendResponse.class);
	}

	/**
	 * 设置CloudPay的URL, URL应该设置为域名形式:http://pay.qcloud.com 或者 https://pay.qcloud.com
	 */
	public void setDomain(String domain){
		InfoManager.getInstance().setDomain(domain);
	}

	/**
	 * ping
	 */
	public static int ping(){
		// Static, so it works before init: InfoManager always has an instance, which uses the
		// default domain until one is set.
		return ping(InfoManager.getInstance().getDomain());
	}

	/**
	 *  ping, 返回-1说明无法连接上CloudPay服务器或响应中没有status
	 */
	public static int ping(String domain){
		try{
			String response = HttpUtils.post(HttpUtils.canonicalizeUrl(domain, "/cpay/ping"), "JAVAPing");
			HashMap<String, String> res = (HashMap<String, String>)JsonUtils.fromJson(response, new TypeToken<HashMap<String, String>>(){}.getType());
			// A reply without status gives -1. A non-numeric status, a network error or unparsable
			// JSON is logged and also gives -1, so callers cannot tell these cases apart.
			String status = res.get("status");
			if(status == null){
				return -1;
			}
			return Integer.parseInt(status);
		}catch (Exception e){
			logger.error("ping失败 ", e);
		}
		return -1;
	}

	/**
	 * Acts on the current InfoManager instance, so a later init discards this proxy.
	 */
	public static void setProxy(HttpProxy httpProxy){
		InfoManager.getInstance().setHttpProxy(httpProxy);
	}

	private static Logger logger = LogFactory.getLogger();

	/**
	 * A new set of services comes with each init, because each init builds a new CloudPay.
	 */
	private MicroPayService microPayService = new MicroPayService();
	private QueryOrderService queryOrderService = new QueryOrderService();
	private RefundService refundService = new RefundService();
	private QueryRefundService queryRefundService = new QueryRefundService();
	private ScanCodePayService scanCodePayService = new ScanCodePayService();
	private CloseOrderService closeOrderService = new CloseOrderService();
	private OfficialAccountPayService officialAccountPayService = new OfficialAccountPayService();
}
