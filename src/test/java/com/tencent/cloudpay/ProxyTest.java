/*
 * Routes a CloudPay micro-pay call to the in-process HTTPS gateway through a real proxy process
 * that demands Basic credentials. The proxy is polled until it accepts connections before CloudPay
 * is configured. The test passes only if the order matches the gateway's record and the proxy log
 * shows the tunnel, and the finally block stops both.
 */
package com.tencent.cloudpay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tencent.cloudpay.config.HttpProxy;
import com.tencent.cloudpay.param.MicroPayRequest;
import com.tencent.cloudpay.pojo.Order;

import gateway.StandInGateway;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** setProxy through a real tinyproxy, with Basic credentials. */
class ProxyTest {
    @Test
    void setProxySendsRequestsThroughTheProxy(@TempDir Path dir) throws Exception {
        int port;
        // Port 0 lets the OS pick a free port, which is released at once so the proxy can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path log = dir.resolve("tinyproxy.log");
        Path conf = Files.write(dir.resolve("tinyproxy.conf"), Arrays.asList("Port " + port, "Listen 127.0.0.1",
                "Timeout 30", "Allow 127.0.0.1", "BasicAuth cpay s3cret", "LogFile \"" + log + "\"", "LogLevel Info"));
        // -d keeps the proxy in the foreground, so destroy() in the finally block stops it.
        Process tinyproxy = new ProcessBuilder("tinyproxy", "-d", "-c", conf.toString())
                .redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile()).start();
        StandInGateway gateway = new StandInGateway(CloudPayTest.AUTHEN_KEY, null);
        try {
            // Up to 51 tries 100 ms apart, about five seconds in all; the last failure rethrows
            // and fails the test.
            for (int i = 0; ; i++) {
                try (Socket probe = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    if (i == 50) throw e;
                    Thread.sleep(100);
                }
            }
            CloudPay.init(CloudPayTest.ACCOUNT, CloudPayTest.AUTHEN_KEY, CloudPayTest.TERMINAL);
            CloudPay.getInstance().setDomain(gateway.domain());
            HttpProxy httpProxy = new HttpProxy();
            httpProxy.hostname = "127.0.0.1";
            httpProxy.port = port;
            httpProxy.username = "cpay";
            httpProxy.password = "s3cret";
            // The proxy's BasicAuth line refuses requests unless these credentials are sent.
            CloudPay.setProxy(httpProxy);

            Order order = CloudPay.getInstance().microPay(new MicroPayRequest(1, "1345", 100, "px-1", "tea", null)).getOrder();
            assertEquals(gateway.order("px-1").get("transaction_id").getAsString(), order.getTransaction_id());
            String proxyLog = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
            // domain() names localhost, so a tunnelled HTTPS call logs CONNECT localhost:<gateway
            // port>; the log text is the failure message.
            assertTrue(proxyLog.contains("CONNECT localhost:" + new URL(gateway.domain()).getPort()), proxyLog);
        } finally {
            gateway.stop();
            tinyproxy.destroy();
        }
    }
}
