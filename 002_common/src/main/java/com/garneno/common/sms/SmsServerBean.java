/*
 * Sends SMS messages and queries delivery status and account balance through a WmgwSoap gateway,
 * passing the same login and password on every call. The gateway, login and password must be set
 * before any call, as SmsServerBeanFactory does. Remote failures are logged and not rethrown, so
 * callers see only the fallback value.
 */
package com.garneno.common.sms;

import com.garneno.common.msgcenter.domain.Message;
import com.garneno.platform.util.StringUtils;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsServerBean {

	private static final Logger log = LoggerFactory.getLogger(SmsServerBean.class);
	
	private WmgwSoap wmgwSoap;

	private String login;

	private String password;

	public void send(Message message){
		// Targets are split on ';' and rejoined with ',', so "a;b;c" is sent as "a,b,c" with a
		// count of 3; the string the gateway returns is discarded.
		String[] mobiles = message.getSendTarget().split(";");
		String sender = StringUtils.join(mobiles, ",");
		
		try {
			wmgwSoap.mongateCsSendSmsEx(login, password, sender, message.getContent(), mobiles.length);			
		} catch (RemoteException e) {
			log.error("error at send sms",e);
		}
	}
	
	public String[] getStatus(){
		try {
			return wmgwSoap.mongateCsGetStatusReportExEx(login, password);
		} catch (RemoteException e) {
			log.error("error at query sms status",e);
		}
		
		// null here means the status query failed with a RemoteException.
		return null;
	}
	
	public int getBalance(){
		try {
			return wmgwSoap.mongateQueryBalance(login, password);
		} catch (RemoteException e) {
			log.error("error at query sms balance",e);
		}
		
		// 0 is returned both for a failed query and for a real zero balance.
		return 0;
	}
	
	public WmgwSoap getWmgwSoap() {
		return wmgwSoap;
	}

	public void setWmgwSoap(WmgwSoap wmgwSoap) {
		this.wmgwSoap = wmgwSoap;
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
