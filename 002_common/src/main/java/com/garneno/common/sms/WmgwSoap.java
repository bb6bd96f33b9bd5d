/*
 * Remote SOAP interface of the SMS gateway: every operation takes the account login and password
 * and can throw RemoteException.
 */
package com.garneno.common.sms;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WmgwSoap extends Remote {
	
	/**
	 *1. Function:发送短信	<br>
	 *2. Params:<br>
	 *	login[String]：登录帐号<br>
	 *	password[String]：登录密码<br>
	 *	sender[String]：目标号码<br>
	 *	content[String]：短信内容<br>
	 *	mobileCount[int]：目标号码个数<br>
	 */
    public String mongateCsSendSmsEx(String login,String password,String sender,String content,int mobileCount) throws RemoteException;

    public String[] mongateCsGetSmsExEx(String login,String password) throws RemoteException;

    /**
     * SmsServerBean.getStatus calls this and turns a RemoteException into null.
     */
    public String[] mongateCsGetStatusReportExEx(String login,String password) throws RemoteException;

    /**
     * SmsServerBean.getBalance calls this and turns a RemoteException into 0.
     */
    public int mongateQueryBalance(String login,String password) throws RemoteException;

    public String mongateCsSpSendSmsNew(String login,String password,String sender,String content,int msgLenPerPage,String numberId) throws RemoteException;
}
