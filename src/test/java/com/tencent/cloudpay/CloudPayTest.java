/*
 * Tests the public CloudPay calls and CoreProcess against a StandInGateway started on this machine
 * for each test. Every test gets a new gateway and re-runs the static init, so the authen key, key
 * pair and domain of an earlier test never carry over. Happy paths check both the returned objects
 * and the JSON the gateway recorded for each order; error tests replace the gateway's query_order
 * handler or change the key or domain to reach each exception type. The constants are shared with
 * the two tests that need a JVM of their own.
 */
package com.tencent.cloudpay;

import static com.tencent.cloudpay.pojo.State.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.tencent.cloudpay.config.Account;
import com.tencent.cloudpay.config.EncryptType;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.config.Key;
import com.tencent.cloudpay.config.Service;
import com.tencent.cloudpay.config.Terminal;
import com.tencent.cloudpay.exception.CPayAuthenCodeCheckFail;
import com.tencent.cloudpay.exception.CPayComputeSign2Base64Fail;
import com.tencent.cloudpay.exception.CPayFailed;
import com.tencent.cloudpay.exception.CPayInternalError;
import com.tencent.cloudpay.exception.CPayNetworkError;
import com.tencent.cloudpay.exception.CPayResponseInvalid;
import com.tencent.cloudpay.param.CloseOrderRequest;
import com.tencent.cloudpay.param.MicroPayRequest;
import com.tencent.cloudpay.param.OfficialAccountPayRequest;
import com.tencent.cloudpay.param.OfficialAccountPayResponse;
import com.tencent.cloudpay.param.QueryOrderBackendResponse;
import com.tencent.cloudpay.param.QueryOrderRequest;
import com.tencent.cloudpay.param.QueryRefundRequest;
import com.tencent.cloudpay.param.QueryRefundResponse;
import com.tencent.cloudpay.param.RefundRequest;
import com.tencent.cloudpay.param.ScanCodePayRequest;
import com.tencent.cloudpay.pojo.Detail;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.service.QueryOrderService;
import com.tencent.cloudpay.utils.LogFactory;

import gateway.StandInGateway;

import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CloudPayTest {
    static final String AUTHEN_KEY = "test-authen-key";
    static final Account ACCOUNT = new Account("mch-1", "sub-mch-1", "shop-1", "device-1", "staff-1");
    static final Terminal TERMINAL = new Terminal(1, 0, "pos-1", "192.0.2.10");

    /** A caller's own service: the order query, RSA-PSS signed. */
    @Service(value = "query_order", encrypt = EncryptType.kSignature_RSASSA_PSS_2048_SHA256)
    static class SignedQueryOrderService extends QueryOrderService {
    }

    /**
     * Same query under kAuthen_MD5, used only to reach the error for that encrypt type.
     */
    @Service(value = "query_order", encrypt = EncryptType.kAuthen_MD5)
    static class Md5QueryOrderService extends QueryOrderService {
    }

    StandInGateway gateway;
    CloudPay cloudPay;

    @BeforeEach
    void start() throws Exception {
        // A null public key means requests are checked by authen key only.
        gateway = new StandInGateway(AUTHEN_KEY, null);
        cloudPay = init(AUTHEN_KEY);
    }

    @AfterEach
    void stop() {
        gateway.stop();
    }

    /**
     * Order matters: init first, since getInstance needs it, then setDomain, or calls would leave
     * this machine.
     */
    CloudPay init(String authenKey) {
        CloudPay.init(ACCOUNT, authenKey, TERMINAL);
        CloudPay.getInstance().setDomain(gateway.domain());
        return CloudPay.getInstance();
    }

    /**
     * Fee is in fen, like Order.total_fee.
     */
    Order microPay(int platform, String out_trade_no, long fee) {
        return cloudPay.microPay(new MicroPayRequest(platform, "1345", fee, out_trade_no, "coffee", null)).getOrder();
    }

    Order queryOrder(String out_trade_no) {
        // Queries always use platform 1, whatever platform the order was paid with.
        return cloudPay.queryOrder(new QueryOrderRequest(1, out_trade_no, null)).getOrder();
    }

    /**
     * Returns the request JSON the gateway stored for that order, so tests can check what the SDK
     * actually sent.
     */
    JsonObject sent(String out_trade_no) {
        return gateway.order(out_trade_no).getAsJsonObject("request");
    }

    @Test
    void initConfiguresTheSdkLog() {
        // Passes only because init set up the log and nothing in this class called disableLogger.
        assertTrue(LogFactory.getLogger().getLoggerRepository().getRootLogger().getAllAppenders().hasMoreElements());
    }

    @Test
    void microPay() {
        MicroPayRequest request = new MicroPayRequest(1, "1345", 1999, "mp-1", "coffee", null);
        // One good at 1999 for a 1999 order; its name has to come back unchanged after the JSON
        // round trip.
        request.setDetail(new Detail(Collections.singletonList(new Detail.Goods("g-1", "\u5496\u5561", 1, 1999))));
        request.setCallerNotifyUrl("https://merchant.example/notify");
        Order order = cloudPay.microPay(request).getOrder();
        assertEquals("mp-1", order.getOut_trade_no());
        assertEquals(gateway.order("mp-1").get("transaction_id").getAsString(), order.getTransaction_id());
        assertEquals(1999, order.getTotal_fee());
        assertEquals(1, order.getPay_platform());
        // A micro pay answer is still waiting on the payer, so the local state is UserPaying, not
        // Success.
        assertEquals(kCloudPaySdkLocalStateUserPaying, order.getState());
        assertEquals("\u5496\u5561", order.getDetail().getGoods_detail().get(0).getGoods_name());
        // caller_notify_url is checked on the wire because the response does not carry it.
        assertEquals("https://merchant.example/notify", sent("mp-1").get("caller_notify_url").getAsString());
    }

    @Test
    void scanCodePay() {
        ScanCodePayRequest request = new ScanCodePayRequest();
        request.setPay_platform(1);
        request.setOut_trade_no("sc-1");
        request.setTotal_fee(500);
        request.setBody("tea");
        request.setProduct_id("p-9");
        String code_url = cloudPay.scanCodePay(request);
        // The gateway builds code_url as its domain plus "/qr/" plus the transaction_id, so the
        // whole value can be predicted.
        assertEquals(gateway.domain() + "/qr/" + gateway.order("sc-1").get("transaction_id").getAsString(), code_url);
        assertEquals("p-9", sent("sc-1").getAsJsonObject("pay_content")
                .getAsJsonObject("wxpay_pay_content_ext").get("product_id").getAsString());
    }

    OfficialAccountPayResponse officialAccountPay(int platform, String out_trade_no, String wx_open_id, String ali_user_id) {
        OfficialAccountPayRequest request = new OfficialAccountPayRequest();
        request.setPay_platform(platform);
        request.setOut_trade_no(out_trade_no);
        request.setTotal_fee(800);
        request.setWx_open_id(wx_open_id);
        request.setAli_user_id(ali_user_id);
        return cloudPay.officialAccountPay(request);
    }

    @Test
    void officialAccountPay() {
        OfficialAccountPayResponse wxpay = officialAccountPay(1, "oa-wx", "open-1", null);
        assertEquals("prepay_id=" + wxpay.getOrder().getTransaction_id(), wxpay.getJsapi_args().getWxpay().getPackage_str());
        assertEquals(kCloudPaySdkLocalStateUserPaying, wxpay.getOrder().getState());
        // With platform 1 the SDK puts wx_open_id into wxpay_pay_mch_key_ext.
        assertEquals("open-1", sent("oa-wx").getAsJsonObject("pay_mch_key")
                .getAsJsonObject("wxpay_pay_mch_key_ext").get("open_id").getAsString());

        // With platform 2 the Alipay ext is used instead, and the jsapi arguments carry trade_no
        // rather than a package string.
        OfficialAccountPayResponse alipay = officialAccountPay(2, "oa-ali", null, "2088-1");
        assertEquals(alipay.getOrder().getTransaction_id(), alipay.getJsapi_args().getAlipay().getTrade_no());
        assertEquals(kCloudPaySdkLocalStateUserPaying, alipay.getOrder().getState());
        assertEquals("2088-1", sent("oa-ali").getAsJsonObject("pay_mch_key")
                .getAsJsonObject("alipay_pay_mch_key_ext").get("user_id").getAsString());
    }

    @Test
    void queryOrder() {
        microPay(1, "q-1", 100);
        // Before markPaid the gateway still reports the order as being paid.
        assertEquals(kCloudPaySdkLocalStateUserPaying, queryOrder("q-1").getState());
        gateway.markPaid("q-1");
        assertEquals(kCloudPaySdkLocalStateSuccess, queryOrder("q-1").getState());
    }

    @Test
    void closeOrder() {
        microPay(1, "c-1", 100);
        assertTrue(cloudPay.closeOrder(new CloseOrderRequest(1, "c-1", null)));
        // The close is checked through a new query, not just the Boolean.
        assertEquals(kCloudPaySdkLocalStateClosed, queryOrder("c-1").getState());
    }

    @Test
    void refund() {
        microPay(1, "r-1", 1000);
        gateway.markPaid("r-1");
        // Refunds 300 of 1000 after payment; the gateway leaves the refund processing until it is
        // marked refunded.
        assertEquals(kCloudPaySdkRefundLocalStateProcessing, cloudPay.refund(new RefundRequest(1, 1000, 300, "r-1", "rf-1", null)));
    }

    @Test
    void queryRefund() {
        // Platform 2 here, so refund states come from the Alipay refund ext.
        microPay(2, "qr-1", 1000);
        gateway.markPaid("qr-1");
        cloudPay.refund(new RefundRequest(2, 1000, 300, "qr-1", "qrf-1", null));
        cloudPay.refund(new RefundRequest(2, 1000, 200, "qr-1", "qrf-2", null));
        // Only the first refund is completed, so the two refunds must map to different local
        // states.
        gateway.markRefunded("qrf-1");
        List<QueryRefundResponse.Refund> refunds = cloudPay.queryRefund(new QueryRefundRequest(2, "qr-1", null, null)).getRefunds();
        assertEquals(2, refunds.size());
        for (QueryRefundResponse.Refund refund : refunds) {
            boolean first = refund.getOut_refund_no().equals("qrf-1");
            assertEquals(first ? 300 : 200, refund.getRefund_fee());
            assertEquals(first ? kCloudPaySdkRefundLocalStateSuccess : kCloudPaySdkRefundLocalStateProcessing, refund.getState());
        }
    }

    @Test
    void ping() throws Exception {
        assertEquals(0, CloudPay.ping(gateway.domain()));
        // ping reports -1 where nothing accepts connections, rather than throwing.
        assertEquals(-1, CloudPay.ping(closedDomain()));
    }

    @Test
    void initWithKeyRunsACallersRsaSignedService() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // The first gateway is stopped before a new one is made that verifies signatures with the
        // public key.
        gateway.stop();
        gateway = new StandInGateway(AUTHEN_KEY, pair.getPublic());
        // The private key is passed as Base64 of its PKCS#8 encoding, the form
        // CryptoUtils.sha256withRSAPSS decodes.
        CloudPay.init(ACCOUNT, new Key(AUTHEN_KEY, Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded())), TERMINAL);
        cloudPay = CloudPay.getInstance();
        cloudPay.setDomain(gateway.domain());
        microPay(1, "rsa-1", 100);
        // the stand-in answers only when the signature verifies with the public key
        assertEquals("rsa-1", CoreProcess.process(new SignedQueryOrderService(), new QueryOrderRequest(1, "rsa-1", null),
                QueryOrderBackendResponse.class).getOrder().getOut_trade_no());
    }

    @Test
    void signingErrors() {
        // "not a key" cannot be decoded as a PKCS#8 RSA key, so signing fails before anything is
        // sent.
        InfoManager.getInstance().setKey(new Key(AUTHEN_KEY, "not a key"));
        QueryOrderRequest request = new QueryOrderRequest(1, "x", null);
        assertThrows(CPayComputeSign2Base64Fail.class,
                () -> CoreProcess.process(new SignedQueryOrderService(), request, QueryOrderBackendResponse.class));
        // The MD5 type is rejected with an unchecked exception; it is matched by its simple name
        // only, so any class of that name passes.
        RuntimeException md5 = assertThrows(RuntimeException.class,
                () -> CoreProcess.process(new Md5QueryOrderService(), request, QueryOrderBackendResponse.class));
        assertEquals("NotImplementedException", md5.getClass().getSimpleName());
    }

    void replyWith(String body) {
        // Replaces the gateway's query_order handler with a fixed body, which lets a test send
        // replies the SDK must reject.
        gateway.handle("query_order", exchange -> StandInGateway.reply(exchange, body));
    }

    @Test
    void responseWithAnotherAuthenCode() {
        // The reply carries an authen code that does not match the response content, so the check
        // fails.
        replyWith("{\"response_content\":\"{\\\"status\\\":0}\",\"authen_info\":{\"a\":{\"authen_code\":\"00\"}}}");
        assertThrows(CPayAuthenCodeCheckFail.class, () -> queryOrder("x"));
    }

    @Test
    void successWithoutAuthenInfo() {
        // Status 0 without authen_info is treated as an invalid response, not as success.
        replyWith("{\"response_content\":\"{\\\"status\\\":0}\"}");
        assertThrows(CPayResponseInvalid.class, () -> queryOrder("x"));
    }

    @Test
    void failStatus() {
        CPayFailed failed = assertThrows(CPayFailed.class, () -> queryOrder("no-such-order"));
        // The message reads "[status] message", here the gateway's 101 for an unknown order.
        assertEquals("[101] order not exist", failed.getMessage());
    }

    @Test
    void otherNonZeroStatus() {
        // the stand-in refuses a request made with another authen key
        init("another-key");
        // The gateway rejects the authen code with a status not in the failure table, which
        // CoreProcess reports as CPayInternalError.
        assertThrows(CPayInternalError.class, () -> queryOrder("x"));
    }

    @Test
    void nothingListening() throws Exception {
        cloudPay.setDomain(closedDomain());
        // A refused connection surfaces as CPayNetworkError.
        assertThrows(CPayNetworkError.class, () -> queryOrder("x"));
    }

    static String closedDomain() throws Exception {
        // Port 0 picks a free port, and closing the socket at the end of the try block leaves
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "https://localhost:" + socket.getLocalPort();
        }
    }
}
