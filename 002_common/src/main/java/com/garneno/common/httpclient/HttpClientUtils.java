package com.garneno.common.httpclient;

import com.garneno.platform.util.StringUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

/** 
 * http client 请求工具
 */
public class HttpClientUtils {
	//post方式请求
	public final static String HTTP_CLIENT_METHOD_POST = "post";
	
	//get方式请求
	public final static String HTTP_CLIENT_METHOD_GET = "get";
	
	/** 
	 * 使用post把消息发送出去
	 * @param url，不能为空
	 * @param passCode Cookie 请求头的值
	 * @return
	 * @throws Exception
	 */
	public static HttpResponse sendPostRequest(String url,String passCode) throws Exception{
		// This posts with no body, so the request is sent without an entity.
		return sendPostRequest(url, null, passCode);
	}

	/**
	 * 使用post把消息发送出去
	 * @param url，不能为空
	 * @param jsonStr
	 * @param passCode
	 * @return
	 * @throws Exception
	 */
	public static HttpResponse sendPostRequest(String url,String jsonStr,String passCode) throws Exception{
		if(StringUtils.isBlank(url)){
			throw new Exception("url is null");
		}
		HttpPost request = new HttpPost(url);
		request.addHeader("Accept", "application/json");
		request.addHeader("Content-type", "application/json;charset=utf-8");
		request.addHeader(new BasicHeader("Cookie", passCode));
		// When jsonStr is blank, no entity is set and the POST goes out with an empty body.
		if(!StringUtils.isBlank(jsonStr)){
			StringEntity se = new StringEntity(jsonStr, "UTF-8");
			request.setEntity(se);
		}
		// A new client is built on every call and shut down before returning, so the body is
		// read into memory first. Connect and read each wait at most 5000 ms.
		HttpClient client = new DefaultHttpClient();  
		client.getParams().setParameter("http.connection.timeout",5000);
		client.getParams().setParameter("http.socket.timeout",5000);
		return executeAndClose(client, request);
	}
	
	/**
	 * 使用get方式请求
	 * @param url
	 * @param jsonStr 编码后拼接到 url 之后
	 * @param passCode
	 * @return
	 * @throws Exception 
	 */
	public static HttpResponse sendGetRequest(String url, String jsonStr, String passCode) throws Exception{
		if(StringUtils.isBlank(url)){
			throw new Exception("url is null");
		}
		// A blank jsonStr appends nothing, so the url is requested unchanged.
		if(StringUtils.isBlank(jsonStr)){
			jsonStr = "";
		}else{
			// The whole string is URL-encoded and appended directly to the url. The caller's url
			// must already end in the part it continues, such as "?q=". For example, {"a":1}
			// becomes %7B%22a%22%3A1%7D.
			jsonStr = URLEncoder.encode(jsonStr, "UTF-8");
		}
		HttpGet request = new HttpGet(url+jsonStr);
		request.setHeader("Accept", "application/json");
		request.setHeader("Content-type", "application/json;charset=utf-8");
		request.addHeader("Cookie", passCode);
		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter("http.connection.timeout",5000);
		client.getParams().setParameter("http.socket.timeout",5000);
		return executeAndClose(client, request);
	}
	
	/**
	 * 执行请求, 读完响应体后关闭客户端
	 */
	private static HttpResponse executeAndClose(HttpClient client, HttpUriRequest request) throws IOException {
		try {
			HttpResponse httpResponse = client.execute(request);
			if (httpResponse.getEntity() != null) {
				httpResponse.setEntity(new BufferedHttpEntity(httpResponse.getEntity()));
			}
			return httpResponse;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * @param url
	 * @param jsonStr
	 * @param method
	 * @param passCode
	 * @return String
	 * @throws Exception 
	 */
	public static String sendReuqest(String url,String jsonStr,String method,String passCode) throws Exception{
		HttpResponse httpResponse = null;
		// The method name must match "post" or "get" exactly, with case sensitive. Any other
		// value, including null, throws before any request is made.
		if(HTTP_CLIENT_METHOD_POST.equals(method)){
			httpResponse = sendPostRequest(url,jsonStr,passCode);
		}else if(HTTP_CLIENT_METHOD_GET.equals(method)){
			httpResponse = sendGetRequest(url,jsonStr,passCode);
		}else{
			throw new Exception("method must be get or post");
		}

		// Only status 200 returns the body, decoded as UTF-8. Every other status throws, with the
		// status line and the response headers as its message.
		if(httpResponse.getStatusLine().getStatusCode() == 200){
			//返回JSON
			return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		}
		throw new Exception(httpResponse.getStatusLine() + " " + Arrays.toString(httpResponse.getAllHeaders()));
	}
}
