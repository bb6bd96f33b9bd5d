/*
 * Produces the same output as JsonView but accepts any object, so a List renders as a JSON array
 * instead of having to be a Map; it reuses JsonView's mapper and write.
 */
package com.garneno.common.support.spring.view;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.View;

/**
 * 以 UTF-8 原样输出对象的 JSON（列表仍为列表）
 */
public class JsonView2 implements View {

	private final Object data;

	public JsonView2(Object data) {
		this.data = data;
	}

	public JsonView2(boolean success, String msg) {
		this.data = JsonView.result(success, msg);
	}

	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}

	@Override
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		JsonView.write(data, response);
	}
}
