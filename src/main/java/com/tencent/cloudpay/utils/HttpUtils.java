/*
 * Sends JSON bodies by HTTPS POST and returns the reply text. post picks a direct connection or
 * the HTTP proxy from InfoManager, installs proxy credentials when a username is set, wraps the
 * TLS socket factory chosen by isAndroid, writes the UTF-8 body and reads the reply. Only 2xx
 * replies are returned; any exception leaves as CPayNetworkTimeout or CPayNetworkError.
 */
package com.tencent.cloudpay.utils;

import com.tencent.cloudpay.config.HttpProxy;
import com.tencent.cloudpay.config.InfoManager;
import com.tencent.cloudpay.exception.CPayNetworkError;
import com.tencent.cloudpay.exception.CPayNetworkTimeout;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.log4j.Logger;

public class HttpUtils {
    private static Logger logger = LogFactory.getLogger();

    /**
     * post方式请求
     * @param url_str
     * @param data
     * @throws Exception
     */
    public static String post(String url_str, Map<String, Object> data) throws Exception{
        // The string overload declares no checked exceptions, so its CPayNetwork errors are
        // unchecked.
        return post(url_str, JsonUtils.toJson(data));
    }

    /**
     * With no proxy it also clears the JVM-wide default Authenticator, so credentials set by an
     * earlier proxied call are not offered on direct connections.
     */
    private static Proxy makeProxy() {
        HttpProxy httpProxy = InfoManager.getInstance().getHttpProxy();
        if (httpProxy != null && !StrUtils.isEmptyOrNull(httpProxy.hostname)) {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(httpProxy.hostname, httpProxy.port));
        }
        Authenticator.setDefault(null);
        return null;
    }

    /**
     * Installs a JVM-wide Authenticator answering every request with the proxy credentials; an
     * empty username leaves the current default in place.
     */
    private static void setAuthenticator() {
        final HttpProxy httpProxy = InfoManager.getInstance().getHttpProxy();
        if (!StrUtils.isEmptyOrNull(httpProxy.username)) {
            Authenticator authenticator = new Authenticator() {
                @Override
                public PasswordAuthentication getPasswordAuthentication() {
                    return (new PasswordAuthentication(httpProxy.username, httpProxy.password.toCharArray()));
                }
            };
            Authenticator.setDefault(authenticator);
        }
    }

    /**
     * post方式请求
     * @param url_str
     * @param content
     */
    public static String post(String url_str, String content) {
        try {
            URL url = new URL(url_str);

            HttpsURLConnection conn = null;
            Proxy proxy = makeProxy();
            if (proxy == null) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpsURLConnection) url.openConnection(proxy);
                // openConnection does not connect yet, so the Authenticator is in place before
                // getOutputStream opens the connection.
                setAuthenticator();
            }

            conn.setRequestMethod("POST");
            // Only a 10-second read timeout is set; its expiry becomes CPayNetworkTimeout below.
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-type", "application/json;charset=UTF-8");
            conn.setInstanceFollowRedirects(true);

            if (isAndroid()) {
                conn.setSSLSocketFactory(new MySSLSocketFactory(conn.getSSLSocketFactory()));
            } else {
                conn.setSSLSocketFactory(new TLSSocketConnectionFactory(conn.getSSLSocketFactory()));
            }

            // getOutputStream opens the connection, so every request setting must come before it.
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.write(content.getBytes("UTF8"));
            wr.flush();
            wr.close();



            int responseCode = conn.getResponseCode();

            // Codes of 400 and above carry their body on the error stream; a 404 becomes
            // "http_status [404] <body>".
            InputStream inputStream = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String response = inputStreamToString(inputStream); //正常状态码时才是请求成功
            // Unfollowed 3xx replies are read but still thrown as CPayNetworkError.
            if (responseCode >= 200 && responseCode < 300) {
                return response;
            }
            throw new CPayNetworkError(String.format("http_status [%d] %s", responseCode,response));
        } catch (SocketTimeoutException e) {
            logger.error(e);
            throw new CPayNetworkTimeout("http network timeout", e);
        } catch(CPayNetworkError e) {
            throw e;
        }
        catch (Exception e) {
            // Includes a ClassCastException when the URL is not https.
            logger.error(e);
            throw new CPayNetworkError("http network error", e);
        }
    }


    /**
     * 利用ByteArrayOutputStream获取输出内容
     *
     * @param inputStream
     * @throws IOException
     */
    public static String inputStreamToString(final InputStream inputStream) throws IOException {
        // Reads 1024-byte chunks until read returns -1, blocking until the stream ends.
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        // The gateway answers in UTF-8, whatever the platform default charset is.
        return result.toString("UTF-8");
    }

    /**
     * 归一化url, 如果base是http://的话换成https://
     *
     * @param base cloud pay system's host
     * @param path request's resource path
     * @return full url
     */
    public static String canonicalizeUrl(String base, String path) {
        base = StrUtils.rtrim(base, "/");
        path = StrUtils.ltrim(path, "/");
        String result = base + "/" + path;
        if (!base.startsWith("https://") && base.startsWith("http://")) {
            result = "https://" + result.substring("http://".length());
        }
        return  result;
    }
    public static boolean isAndroid() {
        try {
            // Android is detected by whether android.os.Build can be loaded.
            Class.forName("android.os.Build");
            return true;
        } catch (ClassNotFoundException e) {
            //ok, not android
        }
        return false;
    }
}
