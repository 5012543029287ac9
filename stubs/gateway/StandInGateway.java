/*
 * Stand-in of the payment gateway, for the tests and the example only: it is not the real gateway,
 * which is a billing service and is not rebuilt here.
 *
 * It serves the SDK's protocol over HTTPS on a free localhost port, with the self-signed localhost
 * certificate in stubs/localhost.p12: POST /cpay/ping, and POST /cpay/<service> for micro_pay,
 * scan_code_pay, official_account_pay, query_order, close_order, refund and query_refund_order.
 * Each request's authen_info is checked (a: HMAC-SHA256 of request_content with the authen key;
 * s: RSASSA-PSS with the public key it was given); each answer is signed with the authen key.
 * Orders and refunds are kept in memory. It answers unpaid: a new order waits for the payer and a
 * new refund is processing; only a test's own markPaid / markRefunded moves them on.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInGateway {
    public static final String KEYSTORE = "stubs/localhost.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";

    // Statuses of this stand-in; 101, 102 and 104 are the SDK's fail table.
    static final int kOrderNotExist = 101;
    static final int kStateNotAllowed = 102;
    static final int kRefundFeeTooLarge = 104;
    static final int kAuthenFail = 3;

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String description) {
            super(description);
            this.status = status;
        }
    }

    private final String authenKey;
    private final PublicKey publicKey;
    private final HttpsServer server;
    private final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> refunds = new ConcurrentHashMap<>();

    /**
     * Starts on a free localhost port. publicKey may be null: signed requests are then refused.
     */
    public StandInGateway(String authenKey, PublicKey publicKey) throws Exception {
        this.authenKey = authenKey;
        this.publicKey = publicKey;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/cpay/", exchange -> reply(exchange, serve(exchange)));
        server.start();
    }

    public String domain() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets a test answer one path with its own handler. */
    public void handle(String service, HttpHandler handler) {
        server.createContext("/cpay/" + service, handler);
    }

    /** The order as this stand-in keeps it, with the request that made it under "request". */
    public JsonObject order(String out_trade_no) {
        return orders.get(out_trade_no);
    }

    /** The payer paid. */
    public void markPaid(String out_trade_no) {
        JsonObject order = orders.get(out_trade_no);
        order.addProperty("paid", true);
        boolean wxUnifiedOrder = platform(order) == 1 && !order.get("service").getAsString().equals("micro_pay");
        order.addProperty("trade_state", wxUnifiedOrder ? 3 : 2);
    }

    /** The platform finished the refund. */
    public void markRefunded(String out_refund_no) {
        refunds.get(out_refund_no).addProperty("state", 2);
    }

    public static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String serve(HttpExchange exchange) throws IOException {
        String service = exchange.getRequestURI().getPath().substring("/cpay/".length());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        if (service.equals("ping")) {
            return "{\"status\":0}";
        }
        JsonObject pack = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        String content = pack.get("request_content").getAsString();
        JsonObject response = new JsonObject();
        if (!authentic(content, pack.getAsJsonObject("authen_info"))) {
            // Unauthenticated callers get no signed answer.
            response.addProperty("status", kAuthenFail);
            response.addProperty("description", "authen_info check failed");
            return pack(response, false);
        }
        JsonObject request = JsonParser.parseString(content).getAsJsonObject();
        JsonObject inner = new JsonObject();
        inner.add("nonce_str", request.get("nonce_str"));
        inner.add("pay_mch_key", request.get("pay_mch_key"));
        try {
            dispatch(service, request, inner);
            response.addProperty("status", 0);
            response.addProperty("description", "ok");
            response.add(service, inner);
        } catch (Fail fail) {
            response.addProperty("status", fail.status);
            response.addProperty("description", fail.getMessage());
        }
        return pack(response, true);
    }

    private void dispatch(String service, JsonObject request, JsonObject inner) {
        switch (service) {
            case "micro_pay":
            case "scan_code_pay":
            case "official_account_pay":
                pay(service, request, inner);
                break;
            case "query_order":
                orderContent(find(request), inner);
                break;
            case "close_order": {
                JsonObject order = find(request);
                if (order.has("paid")) {
                    throw new Fail(kStateNotAllowed, "order paid, refund instead");
                }
                order.addProperty("trade_state", platform(order) == 1 ? 7 : 5);
                break;
            }
            case "refund":
                refund(find(request), request, inner);
                break;
            case "query_refund_order": {
                String out_trade_no = find(request).get("out_trade_no").getAsString();
                JsonElement out_refund_no = request.get("out_refund_no");
                JsonArray list = new JsonArray();
                for (JsonObject refund : refunds.values()) {
                    if (refund.get("out_trade_no").getAsString().equals(out_trade_no)
                            && (out_refund_no == null || out_refund_no.equals(refund.get("out_refund_no")))) {
                        list.add(refundContent(refund));
                    }
                }
                inner.add("refund_order_content", list);
                break;
            }
            default:
                throw new Fail(kStateNotAllowed, "unknown service " + service);
        }
    }

    private void pay(String service, JsonObject request, JsonObject inner) {
        JsonObject payContent = request.getAsJsonObject("pay_content");
        String out_trade_no = payContent.get("out_trade_no").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("service", service);
        order.addProperty("out_trade_no", out_trade_no);
        order.addProperty("transaction_id", String.valueOf(lastId.incrementAndGet()));
        order.add("request", request);
        // WeChat: user paying; Alipay: waiting for the buyer.
        order.addProperty("trade_state", platform(order) == 1 ? 9 : 4);
        if (orders.putIfAbsent(out_trade_no, order) != null) {
            throw new Fail(kStateNotAllowed, "out_trade_no exists");
        }
        orderContent(order, inner);
        String transaction_id = order.get("transaction_id").getAsString();
        if (service.equals("scan_code_pay")) {
            inner.addProperty("code_url", domain() + "/qr/" + transaction_id);
        } else if (service.equals("official_account_pay")) {
            JsonObject args = new JsonObject();
            if (platform(order) == 1) {
                args.addProperty("app_id", request.getAsJsonObject("pay_mch_key").get("out_mch_id").getAsString());
                args.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
                args.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                args.addProperty("package_str", "prepay_id=" + transaction_id);
                args.addProperty("sign_type", "HMAC-SHA256");
                args.addProperty("pay_sign", hmac(args.toString()));
            } else {
                args.addProperty("trade_no", transaction_id);
            }
            JsonObject jsapi_args = new JsonObject();
            jsapi_args.add(platform(order) == 1 ? "wxpay" : "alipay", args);
            inner.add("jsapi_args", jsapi_args);
        }
    }

    private void refund(JsonObject order, JsonObject request, JsonObject inner) {
        if (!order.has("paid")) {
            throw new Fail(kStateNotAllowed, "order not paid");
        }
        long refund_fee = request.get("refund_fee").getAsLong();
        long refunded = order.has("refunded") ? order.get("refunded").getAsLong() : 0;
        if (refunded + refund_fee > totalFee(order)) {
            throw new Fail(kRefundFeeTooLarge, "refund_fee exceeds what is left of total_fee");
        }
        String out_refund_no = request.get("out_refund_no").getAsString();
        JsonObject refund = new JsonObject();
        refund.add("out_trade_no", order.get("out_trade_no"));
        refund.addProperty("out_refund_no", out_refund_no);
        refund.addProperty("refund_fee", refund_fee);
        refund.addProperty("pay_platform", platform(order));
        // WeChat: processing; Alipay: init.
        refund.addProperty("state", platform(order) == 1 ? 4 : 1);
        if (refunds.putIfAbsent(out_refund_no, refund) != null) {
            throw new Fail(kStateNotAllowed, "out_refund_no exists");
        }
        order.addProperty("refunded", refunded + refund_fee);
        if (platform(order) == 1) {
            order.addProperty("trade_state", 4);
        }
        inner.add("refund_order_content", refundContent(refund));
    }

    private JsonObject find(JsonObject request) {
        JsonObject order = orders.get(request.get("out_trade_no").getAsString());
        if (order == null) {
            throw new Fail(kOrderNotExist, "order not exist");
        }
        return order;
    }

    private void orderContent(JsonObject order, JsonObject inner) {
        JsonObject payContent = order.getAsJsonObject("request").getAsJsonObject("pay_content");
        JsonObject content = new JsonObject();
        for (String field : new String[]{"out_trade_no", "total_fee", "body", "detail"}) {
            content.add(field, payContent.get(field));
        }
        content.add("transaction_id", order.get("transaction_id"));
        JsonObject ext = new JsonObject();
        ext.add("current_trade_state", order.get("trade_state"));
        content.add(platform(order) == 1 ? "wxpay_order_content_ext" : "alipay_order_content_ext", ext);
        inner.add("order_content", content);
    }

    private static JsonObject refundContent(JsonObject refund) {
        JsonObject content = new JsonObject();
        for (String field : new String[]{"out_trade_no", "out_refund_no", "refund_fee"}) {
            content.add(field, refund.get(field));
        }
        JsonObject ext = new JsonObject();
        ext.add("state", refund.get("state"));
        boolean wxpay = refund.get("pay_platform").getAsInt() == 1;
        content.add(wxpay ? "wxpay_refund_order_content_ext" : "alipay_refund_order_content_ext", ext);
        return content;
    }

    private static int platform(JsonObject order) {
        JsonElement platform = order.getAsJsonObject("request").getAsJsonObject("pay_mch_key").get("pay_platform");
        return platform == null ? 0 : platform.getAsInt();
    }

    private static long totalFee(JsonObject order) {
        return order.getAsJsonObject("request").getAsJsonObject("pay_content").get("total_fee").getAsLong();
    }

    private boolean authentic(String content, JsonObject authen_info) {
        try {
            if (authen_info != null && authen_info.has("a")) {
                return hmac(content).equals(authen_info.getAsJsonObject("a").get("authen_code").getAsString());
            }
            if (authen_info != null && authen_info.has("s") && publicKey != null) {
                Signature verifier = Signature.getInstance("RSASSA-PSS");
                verifier.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
                verifier.initVerify(publicKey);
                verifier.update(content.getBytes(StandardCharsets.UTF_8));
                return verifier.verify(Base64.getDecoder().decode(authen_info.getAsJsonObject("s").get("sign").getAsString()));
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private String pack(JsonObject response, boolean sign) {
        String content = response.toString();
        JsonObject pack = new JsonObject();
        pack.addProperty("response_content", content);
        if (sign) {
            JsonObject a = new JsonObject();
            a.addProperty("authen_code", hmac(content));
            a.addProperty("authen_type", 1);
            JsonObject authen_info = new JsonObject();
            authen_info.add("a", a);
            pack.add("authen_info", authen_info);
        }
        return pack.toString();
    }

    private String hmac(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(authenKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return String.format("%064x", new BigInteger(1, mac.doFinal(content.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
