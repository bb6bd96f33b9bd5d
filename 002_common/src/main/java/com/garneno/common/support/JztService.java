package com.garneno.common.support;

/**
 * 服务基础接口
 */
public interface JztService {
}
