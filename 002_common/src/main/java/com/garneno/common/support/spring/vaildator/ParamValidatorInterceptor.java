/*
 * Runs before a handler method: it reads the method's @ParamValidators and checks each declared
 * parameter in order with check. At the first error message it writes a JsonView failure response
 * and stops the request.
 */
package com.garneno.common.support.spring.vaildator;

import com.garneno.common.support.spring.view.JsonView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 校验 @ParamValidators 标注的请求参数，第一个失败即返回
 */
public class ParamValidatorInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// Handlers that are not controller methods carry no such annotation and pass straight
		// through.
		if (!(handler instanceof HandlerMethod)) {
			return true;
		}
		ParamValidators validators = ((HandlerMethod) handler).getMethodAnnotation(ParamValidators.class);
		if (validators == null) {
			return true;
		}
		for (ParamValidator validator : validators.value()) {
			String errMsg = check(validator, request.getParameter(validator.param()));
			if (errMsg != null) {
				// Returning false stops Spring from calling the handler, so the JSON written here
				// is the whole response: success false and this message.
				new JsonView(false, errMsg).render(null, request, response);
				return false;
			}
		}
		return true;
	}

	private String check(ParamValidator validator, String value) {
		// Missing and empty values are treated alike, and an optional empty value also skips the
		// length check.
		if (value == null || value.isEmpty()) {
			return validator.required() ? validator.paramName() + "不能为空" : null;
		}
		int[] length = validator.length();
		// The range applies only when exactly two bounds are given, both inclusive: with {6, 20} a
		// 5-character value fails and a 6-character one passes.
		if (length.length == 2 && (value.length() < length[0] || value.length() > length[1])) {
			return validator.paramName() + "长度应在" + length[0] + "到" + length[1] + "之间";
		}
		return null;
	}
}
