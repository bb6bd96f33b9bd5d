/*
 * Describes one request-parameter check read by ParamValidatorInterceptor; the empty @Target means
 * it can only appear inside ParamValidators.value.
 */
package com.garneno.common.support.spring.vaildator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamValidator {

	/** 请求参数名 */
	String param();

	/** 提示用的名称 */
	String paramName();

	boolean required() default false;

	/** {最小长度, 最大长度} */
	int[] length() default {};
}
