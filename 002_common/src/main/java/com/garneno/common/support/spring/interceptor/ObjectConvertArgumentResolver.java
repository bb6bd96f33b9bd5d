/*
 * Lets a Spring MVC handler method receive an HttpParameterParser for the current request when the
 * parameter is marked with @ObjectConvertAnno. Spring calls supportsParameter for each handler
 * parameter and, when it returns true, calls resolveArgument, which wraps the underlying
 * HttpServletRequest in a new parser on every call.
 */
package com.garneno.common.support.spring.interceptor;

import com.garneno.common.web.HttpParameterParser;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class ObjectConvertArgumentResolver implements HandlerMethodArgumentResolver {

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		// Both conditions must hold: an annotated parameter of another type, or an unannotated
		// HttpParameterParser, is left to other resolvers.
		return parameter.hasParameterAnnotation(ObjectConvertAnno.class)
				&& parameter.getParameterType() == HttpParameterParser.class;
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
		return HttpParameterParser.newInstance(webRequest.getNativeRequest(HttpServletRequest.class));
	}
}
