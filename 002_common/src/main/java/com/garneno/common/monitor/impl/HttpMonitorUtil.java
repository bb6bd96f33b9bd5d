/*
 * Thin helpers over java.net.HttpURLConnection. getConnection opens and connects a URL with one
 * timeout for both connect and read. The two checks each open their own connection through it,
 * read one value, then disconnect in a finally block.
 */
package com.garneno.common.monitor.impl;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpMonitorUtil {

    /**
     * Each constant is a full HTTP/1.1 status line, including the reason phrase, not just the
     * numeric code.
     */
    public static final String HTTP_200 = "HTTP/1.1 200 OK";
    public static final String HTTP_201 = "HTTP/1.1 201 Created";
    public static final String HTTP_204 = "HTTP/1.1 204 No Content";
    public static final String HTTP_300 = "HTTP/1.1 300 Multiple Choices";
    public static final String HTTP_301 = "HTTP/1.1 301 Moved Permanently";
    public static final String HTTP_302 = "HTTP/1.1 302 Found";
    public static final String HTTP_303 = "HTTP/1.1 303 See Other";
    public static final String HTTP_304 = "HTTP/1.1 304 Not Modified";
    public static final String HTTP_305 = "HTTP/1.1 305 Use Proxy";
    public static final String HTTP_307 = "HTTP/1.1 307 Temporary Redirect";
    public static final String HTTP_400 = "HTTP/1.1 400 Bad Request";
    public static final String HTTP_401 = "HTTP/1.1 401 Unauthorized";
    public static final String HTTP_403 = "HTTP/1.1 403 Forbidden";
    public static final String HTTP_404 = "HTTP/1.1 404 Not Found";
    public static final String HTTP_405 = "HTTP/1.1 405 Method Not Allowed";
    public static final String HTTP_406 = "HTTP/1.1 406 Not Acceptable";
    public static final String HTTP_407 = "HTTP/1.1 407 Proxy Authentication Required";
    public static final String HTTP_408 = "HTTP/1.1 408 Request Timeout";
    public static final String HTTP_500 = "HTTP/1.1 500 Internal Server Error";
    public static final String HTTP_501 = "HTTP/1.1 501 Not Implemented";
    public static final String HTTP_502 = "HTTP/1.1 502 Bad Gateway";
    public static final String HTTP_503 = "HTTP/1.1 503 Service Unavailable";
    public static final String HTTP_504 = "HTTP/1.1 504 Gateway Timeout";
    public static final String HTTP_505 = "HTTP/1.1 505 HTTP Version Not Supported";

    // 判断当前应用是不是有效以及是否存活
    public static boolean isActivity(String url, int timeOut) throws IOException {
        HttpURLConnection con = getConnection(url, timeOut);
        try {
            // getResponseCode gives -1 when the response is not valid HTTP, which yields false; of
            // the redirects only 301 and 302 count as alive, so 303 or 307 return false.
            int httpCode = con.getResponseCode();
            return (httpCode == 200 || httpCode == 304 || httpCode == 302 || httpCode == 301);
        } finally {
            con.disconnect();
        }
    }

    // 根据url,timeOut和查询的http头项获取其值
    public static String getHeaderField(String url, int timeOut, String headName) throws IOException {
        HttpURLConnection con = getConnection(url, timeOut);
        try {
            return con.getHeaderField(headName);
        } finally {
            con.disconnect();
        }
    }

    // 根据url和timeOut获取HttpURLConnection对象
    public static HttpURLConnection getConnection(String url, int timeOut) throws IOException {
        // The timeout is in milliseconds and applies separately to connecting and to each read; 0
        // means wait forever, and a negative value throws IllegalArgumentException.
        URL targetUrl = new URL(url);
        URLConnection con = targetUrl.openConnection();
        con.setConnectTimeout(timeOut);
        con.setReadTimeout(timeOut);
        con.connect();
        // The cast assumes an http or https URL; another scheme, such as file:, yields a
        // connection that throws ClassCastException here after connect has already run.
        return (HttpURLConnection) con;
    }
}
