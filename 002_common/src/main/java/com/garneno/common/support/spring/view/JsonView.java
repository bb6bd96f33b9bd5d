/*
 * Spring View that writes fixed data as a UTF-8 JSON body, either a given Map or a success and
 * message pair. Its static mapper, result builder and write method are package-visible so
 * JsonView2 shares them.
 */
package com.garneno.common.support.spring.view;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * 以 UTF-8 输出 JSON：给定的 Map，或 {"success":..,"msg":..}
 */
public class JsonView implements View {

	/**
	 * With FAIL_ON_EMPTY_BEANS off, an object with no serializable properties is written as {}
	 * instead of failing; one mapper is shared, since a configured ObjectMapper is thread-safe.
	 */
	static final ObjectMapper MAPPER = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	private final Object data;

	public JsonView(Map<String, ?> model) {
		this.data = model;
	}

	public JsonView(boolean success, String msg) {
		this.data = result(success, msg);
	}

	static Map<String, Object> result(boolean success, String msg) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("success", success);
		map.put("msg", msg);
		return map;
	}

	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}

	@Override
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The model argument is ignored, and only the data fixed at construction is written.
		write(data, response);
	}

	static void write(Object data, HttpServletResponse response) throws Exception {
		// Encoding and content type are set before getOutputStream, so the headers are in place
		// before any byte is written.
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/json;charset=UTF-8");
		MAPPER.writeValue(response.getOutputStream(), data);
	}
}
