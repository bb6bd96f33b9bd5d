/*
 * Probes each comma-separated URL once and returns a text report naming every URL whose status
 * line is missing or not a 200/304, or whose request threw an IOException; an empty string means
 * all URLs passed.
 */
package com.garneno.common.monitor.impl;

import com.garneno.common.monitor.EasyMonitor;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpMonitor implements EasyMonitor {
    private static final Logger log = LoggerFactory.getLogger(HttpMonitor.class);
    // 要求url之间用逗号（,）隔开
    private String urls;
    // 访问超时时间
    private int timeout;

    @Override
    public String monitor() {
        // split does not trim, so a space after a comma stays part of the next URL; consecutive
        // commas give an empty entry, which new URL rejects and the catch reports.
        String[] monitorUrls = urls.split(",");
        // 信息内容
        StringBuilder warnings = new StringBuilder();
        for (String url : monitorUrls) {
            try {
                // A null header name asks for the status line, for example "HTTP/1.1 200 OK". Any
                // protocol version and reason phrase pass when the status code is 200 or 304.
                String code = HttpMonitorUtil.getHeaderField(url, timeout,null);
                // A status line such as 'HTTP/1.1 404 Not Found' fails the match and is reported
                // with the line itself; a missing status line reports as [null].
                if (code == null || !code.matches("HTTP/\\S+ (200|304)( .*)?")) {
                    warnings.append("[").append(url).append("]");
                    warnings.append("[").append(code).append("]<br/>");
                    log.error("[" + url + "][" + code + "]");
                }
            } catch (IOException e) {
                warnings.append("[").append(url).append("]");
                warnings.append("[").append(e.getMessage()).append("]<br/>");
                log.error("[" + url + "][" + e.getMessage() + "]", e);
            }
        }
        return warnings.toString();
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
