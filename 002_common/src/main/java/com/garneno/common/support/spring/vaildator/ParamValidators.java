/*
 * Method-level container for ParamValidator entries, kept at runtime so the interceptor can read
 * it by reflection; resultType defaults to MODE.
 */
package com.garneno.common.support.spring.vaildator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 处理方法执行前由 ParamValidatorInterceptor 逐个校验请求参数
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamValidators {

	ResultType resultType() default ResultType.MODE;

	ParamValidator[] value();
}
