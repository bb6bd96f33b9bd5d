package com.garneno.common.cache.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面缓存注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PageCache {

    /**
     * 排除哪个页面，将不缓存此页面
     */
    String except() default "src";

    /**
     * 每次请求方法，如果不需要考虑参数情况，设置这个参数，防止不同参数导致的缓存数膨胀, 默认为false。
     *
     */
    boolean ignoreParams() default false;

    /**
     * 随机数，默认为0
     */
    int random() default 0;

    /**
     * 指定缓存过期的秒数，默认为3600秒
     */

    int timeToIdleSeconds() default 3600;

    /**
     * 指定时间格式如：1d(一天),12h(12小时)，默认为空
     */
    String idleTime() default "";
}
