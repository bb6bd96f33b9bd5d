package com.garneno.common.support.spring.vaildator;

/**
 * 校验失败时的应答方式：MODE 返回 JSON 失败信息
 */
public enum ResultType {
	/**
	 * This is the only value and the default of ParamValidators.resultType.
	 */
	MODE
}
