package com.garneno.common.security;

import java.io.Serializable;

/**
 * 会员
 */
public interface Principal{
	
	/**
     * 
     * @return identity key
     */
    public Serializable getIdentity();
    
    /**
     * 
     * @return 获取最后一次登录时间
     */
    public Long getLastLoginTime();
    /**
     * 
     * @return 用户名/手机号/邮箱
     */
    public String getLoginName();
    /**
     * 
     * @return 业务上次登录时间
     */
    public Long getBizLastLoginTime();
}
