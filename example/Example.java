/*
 * Runs the SDK end to end against a local StandInGateway: it configures the SDK once through the
 * static init, points the singleton at the gateway's domain, then takes two orders through pay,
 * query, refund and close. The order of calls matters, because getInstance depends on init having
 * run and every later call goes to whatever domain setDomain set. The gateway object both answers
 * the HTTP calls and changes order state on the server's side, as markPaid does, so only a later
 * query shows that change.
 */
import com.tencent.cloudpay.CloudPay;
import com.tencent.cloudpay.config.Account;
import com.tencent.cloudpay.config.Terminal;
import com.tencent.cloudpay.param.CloseOrderRequest;
import com.tencent.cloudpay.param.MicroPayRequest;
import com.tencent.cloudpay.param.QueryOrderRequest;
import com.tencent.cloudpay.param.QueryRefundRequest;
import com.tencent.cloudpay.param.QueryRefundResponse;
import com.tencent.cloudpay.param.RefundRequest;
import com.tencent.cloudpay.pojo.Order;
import com.tencent.cloudpay.pojo.PayPlatform;

import gateway.StandInGateway;

/**
 * What a merchant does with the SDK, against the stand-in gateway of stubs/ on this machine.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The host's part: the stand-in gateway, in place of the real one.
        StandInGateway gateway = new StandInGateway("example-authen-key", null);

        // Called before init, so init skips its log setup; CloudPayDisableLoggerTest checks this
        // order.
        CloudPay.disableLogger();
        CloudPay.init(new Account("mch_1", "sub_mch_1", "shop_1", "device_1", "staff_1"),
                "example-authen-key", new Terminal(1, 0, "pos-1", "192.0.2.10"));
        CloudPay cloudPay = CloudPay.getInstance();
        // Without this the SDK sends to its default domain instead of the local gateway.
        cloudPay.setDomain(gateway.domain());
        System.out.println("ping: " + CloudPay.ping(gateway.domain()));

        int wxpay = PayPlatform.WXPay.getValue();
        Order paid = cloudPay.microPay(new MicroPayRequest(wxpay, "134567890123456789", 1999, "order-1", "coffee", null)).getOrder();
        print("microPay", paid);
        print("queryOrder", cloudPay.queryOrder(new QueryOrderRequest(wxpay, "order-1", null)).getOrder());

        // The Order already printed keeps its old state, since it is a snapshot; only the next
        // query shows the payment.
        gateway.markPaid("order-1"); // the payer pays, on the gateway's side
        print("queryOrder after payment", cloudPay.queryOrder(new QueryOrderRequest(wxpay, "order-1", null)).getOrder());
        // Refunds 500 of the 1999 total and returns just the local refund state as an int.
        System.out.println("refund 500: local refund state " + cloudPay.refund(new RefundRequest(wxpay, 1999, 500, "order-1", "refund-1", null)));
        // A null out_refund_no lists every refund of order-1.
        for (QueryRefundResponse.Refund refund : cloudPay.queryRefund(new QueryRefundRequest(wxpay, "order-1", null, null)).getRefunds()) {
            System.out.println("queryRefund: " + refund.getOut_refund_no() + " fee " + refund.getRefund_fee() + " local refund state " + refund.getState());
        }

        cloudPay.microPay(new MicroPayRequest(wxpay, "134567890123456789", 800, "order-2", "tea", null));
        // True only when the gateway answered status 0 together with close_order data.
        System.out.println("closeOrder order-2: " + cloudPay.closeOrder(new CloseOrderRequest(wxpay, "order-2", null)));
        print("queryOrder order-2", cloudPay.queryOrder(new QueryOrderRequest(wxpay, "order-2", null)).getOrder());
        // Stops the gateway once all calls are done.
        gateway.stop();
    }

    private static void print(String what, Order order) {
        System.out.println(what + ": " + order.getOut_trade_no() + " transaction " + order.getTransaction_id()
                + " fee " + order.getTotal_fee() + " local state " + order.getState());
    }
}
