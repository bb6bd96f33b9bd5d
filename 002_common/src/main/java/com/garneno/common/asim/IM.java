package com.garneno.common.asim;

/**
 * Client front end that holds the login credentials and sends Msg objects through one CClientSock
 * created in the constructor.
 */
public class IM 
{
	
	protected String m_strUserID;
	protected String m_strPassword;
	protected String m_strServer;
	protected String  m_strContentType;	
	protected int m_nPort;
	protected long m_nErrCode;
	protected CClientSock m_amSocket;

	public IM(){
		// The default port is 5001 until Init supplies another one.
		m_nPort=5001;
		// m_nErrCode starts at 0, and nothing in this class changes it afterwards.
		m_nErrCode=0L;
		m_amSocket =new CClientSock();		

	}
	public void SetReturnBack(CallBack CallBack)
	{
		m_amSocket.SetReturnBack(CallBack);	
	}
	/**
	 * Create sock to server
	 * @param strServer: the server address or ip
	 * @param strUserID: the user id
	 * @param strPassword: the password
	 * @param nPort: the port
	 */
	public void Init(String strServer,String strUserID,String strPassword,int nPort)
	{
		m_strServer=strServer;
		m_strUserID = strUserID;
		m_strPassword = strPassword;
		m_nPort = nPort;

		// The socket is set up with the server and port passed in here, so Init must run before
		// SendMsg.
		m_amSocket.InitSock(strServer,m_nPort);		
	}
	/**
	 * send a msg to a user id
	 * @param pMsg: the msg be sent
	 * @param strReceiver : the receiver
	 * @return long error code
	 */
	public long SendMsg(Msg pMsg, String strReceiver)
	{
		long nErrCode = 0;
		m_amSocket.SendMsg(pMsg,strReceiver,m_strUserID,m_strPassword);
		return nErrCode;
	}
	/**
	 * get the last error code
	 * @return long error code
	 */
	public long GetLastErr()
	{
		return m_nErrCode;
	}
	public  String GetErrInfo(int nErrCode,String strLanguage)
	{
	 return new ErrCode().GetErrInfo(nErrCode,strLanguage);
	} 

	public void resetStatus(){
		m_amSocket.reset();
	}
}
