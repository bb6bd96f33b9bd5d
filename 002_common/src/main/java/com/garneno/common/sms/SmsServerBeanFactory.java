/*
 * Spring FactoryBean that builds one SmsServerBean after its login and password properties are
 * injected, and wires it to the SOAP port from a new WmgwLocator. getObject hands out that same
 * instance on every call, which matches isSingleton returning true.
 */
package com.garneno.common.sms;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class SmsServerBeanFactory implements FactoryBean<SmsServerBean>,
		InitializingBean {

	WmgwLocator wmgwLocator = new WmgwLocator();
	
	private String login;

	private String password;
	
	private SmsServerBean object;

	@Override
	public void afterPropertiesSet() throws Exception {
		WmgwLocator wmgwLocator = new WmgwLocator();
		object = new SmsServerBean();
		object.setLogin(login);
		object.setPassword(password);
		object.setWmgwSoap(wmgwLocator.getwmgwSoap());
	}

	@Override
	public SmsServerBean getObject() throws Exception {
		// Stays null until afterPropertiesSet has run.
		return object;
	}

	@Override
	public Class<?> getObjectType() {
		return SmsServerBean.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
