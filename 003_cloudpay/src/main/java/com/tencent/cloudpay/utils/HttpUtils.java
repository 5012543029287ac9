package com.tencent.cloudpay.utils;

import com.tencent.cloudpay.config.HttpProxy;
import com.tencent.cloudpay.config.InfoManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {
    public static String post(String url_str, Map<String, Object> data) throws Exception {
        // Serializes the map with JsonUtils and posts it as the body.
        return post(url_str, JsonUtils.toJson(data));
    }

    private static Proxy makeProxy() {
        HttpProxy httpProxy = InfoManager.getInstance().getHttpProxy();
        if (httpProxy == null || StrUtils.isEmptyOrNull(httpProxy.hostname)) {
            // close authenticator
            Authenticator.setDefault(null);
            return null;
        }

        // No proxy is used unless a hostname is configured. An empty hostname behaves the same as
        // no proxy.
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(httpProxy.hostname, httpProxy.port));
    }

    private static void setAuthenticator() {
        final HttpProxy httpProxy = InfoManager.getInstance().getHttpProxy();
        if (!StrUtils.isEmptyOrNull(httpProxy.username)) {
            Authenticator authenticator = new Authenticator() {
                @Override
                public PasswordAuthentication getPasswordAuthentication() {
                    return (new PasswordAuthentication(httpProxy.username,
                        httpProxy.password.toCharArray()));
                }
            };
            // Only installed when a username is set. It replaces any default authenticator for the
            // whole JVM.
            Authenticator.setDefault(authenticator);
        }
    }
    
    public static String post(String url_str, String content) throws Exception {
        URL url = new URL(url_str);
        HttpsURLConnection conn = null;

        // 设置proxy
        Proxy proxy = makeProxy();
        if (proxy == null) {
            // The cast requires an https URL. An http URL's connection is not an
            // HttpsURLConnection, and the cast throws ClassCastException.
            conn = (HttpsURLConnection) url.openConnection();
        } else {
            conn = (HttpsURLConnection) url.openConnection(proxy);
            // Runs after openConnection but before getOutputStream. The actual connect, and any
            // proxy authentication, happens at getOutputStream.
            setAuthenticator();
        }
        // assemble the params
        conn.setRequestMethod("POST");
        // Only a 10-second read timeout is set. No connect timeout is configured here.
        conn.setReadTimeout(10000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty("Content-type", "application/json;charset=UTF-8");
        conn.setInstanceFollowRedirects(true);

        // On Android the connection's existing factory is wrapped. Elsewhere it is replaced with
        // TLSSocketConnectionFactory.
        if (isAndroid()) {
            conn.setSSLSocketFactory(
                new MySSLSocketFactory(conn.getSSLSocketFactory())
            );
        } else {
            conn.setSSLSocketFactory(new TLSSocketConnectionFactory());
        }

        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        // The body is encoded as UTF-8 to match the charset declared in Content-type.
        wr.write(content.getBytes("UTF8"));
        wr.flush();
        wr.close();

        int responseCode = conn.getResponseCode();

        InputStream inputStream = conn.getInputStream();
        String response = inputStreamToString(inputStream);

        if (responseCode >= 200 && responseCode < 300) {
            return response;
        } else {
            throw new Exception(String.format("http_status [%d] %s", responseCode, response));
        }
    }

    public static String inputStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString();
    }
    
    public static String canonicalizeUrl(String base, String path) {
        // Trailing and leading slashes are trimmed so exactly one slash joins base and path. For
        // example, "a/" and "/b" become "a/b".
        base = StrUtils.rtrim(base, "/");
        path = StrUtils.ltrim(path, "/");

        String result = base + "/" + path;

        if (!base.startsWith("https://") && base.startsWith("http://")) {
            result = "https://" + result;
        }
        
        return result;
    }


    public static boolean isAndroid() {
        try {
            // Detects Android by whether android.os.Build can be loaded from the classpath.
            Class.forName("android.os.Build");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

}
