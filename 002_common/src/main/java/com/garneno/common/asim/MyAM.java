/*
 * Wraps one IM connection and one reusable Msg behind simple setters, and registers itself as the
 * IM callback. InitAMMsg must run first: until it does, every SetMsg* call silently does nothing
 * and SendAMMsg returns -1. Calling InitAMMsg again replaces both objects and discards earlier
 * message settings.
 */
package com.garneno.common.asim;

public class MyAM implements CallBack 
{
	private IM m_amIM;
	private Msg m_amMsg;
	private String m_strReceiver;

	@Override
	public void ReturnCode (long nErrCode)
	{
		if (nErrCode != 0) {
			new ErrCode();
		}
	}
	public void InitAMMsg(String strServer,String strLogin,String strPassword,long nPort)
	{		
		m_amIM=new IM();
		m_amMsg=new Msg();
		m_amIM.SetReturnBack(this);		
		// nPort is narrowed to int, so a long value outside the int range wraps around rather than
		// failing.
		m_amIM.Init(strServer,strLogin,strPassword,(int)nPort);		
	}
	public void SetReceiver(String strReceiver)
	{

		m_strReceiver=strReceiver;
	}
    public void SetMsgContent(String strContent)
	{
		if (m_amMsg != null) {
			m_amMsg.SetBody (strContent);
		}
	}
    public void SetMsgContentType(String strContentType)
	{
		if (m_amMsg != null) {
			m_amMsg.SetContentType (strContentType);
		}
	}
    public void SetMsgSubject(String strSubject)
	{
		if (m_amMsg != null) {
			m_amMsg.SetSubject (strSubject);
		}
	}
     public void SetMsgFlag(long nMsgFlag)
	{
		 if (m_amMsg != null) {
			 m_amMsg.SetMsgFlag(nMsgFlag);
		}
	}
    public void SetMsgType(long nMsgType)
	{
		 if (m_amMsg != null) {
			 m_amMsg.SetMsgType(nMsgType);	
		}
	}
    public void SetMsgExtType(String strMsgExtType)
	{
		 if (m_amMsg != null) {
			 m_amMsg.SetMsgExtType(strMsgExtType);
		}
	}
   public void SetFolderName(String strFolderName)
	{
		 if (m_amMsg != null) {
			 m_amMsg.SetFolderName(strFolderName);
		}
	}
   public void SetAppType(String strAppType)
	{
		 if (m_amMsg != null) {
			 m_amMsg.SetAppType(strAppType);
		}
	}
   /**
    * Returns -1 if InitAMMsg has not run. Otherwise it hands the message and the current receiver
    * to IM.SendMsg and returns 0; the receiver is null if SetReceiver was never called.
    */
   public long SendAMMsg()
	{
		if (m_amIM == null) {
			return -1;
		}
		if (m_amMsg == null) {
			return -1;
		}
		m_amIM.SendMsg(m_amMsg,m_strReceiver);
		return 0;
	}

}
