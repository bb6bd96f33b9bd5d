/*
 * Holds one outgoing message as mutable fields: text parts, numeric type and flag values, a
 * confirmation flag, a string property map and an ordered attachment list. The constructor gives
 * every field a non-null default, such as content type "Text/Text" and app type "asim", and each
 * setter overwrites one field. The fields are protected, so classes in the same package read them
 * directly.
 */
package com.garneno.common.asim;

import java.util.Hashtable;
import java.util.Vector;

public class Msg 
{
	protected String m_strBody;	
	protected String m_strSubject;	
	protected String m_strContentType;
	protected String m_strAppType;	
	protected String m_strMsgExtType;
	protected String m_strFolderName;	
	protected long m_nMsgType;
	protected long m_nMsgFlag;
	protected boolean  m_bNeedConfirm;
	
	/**
	 * Hashtable rejects null keys and values, so SetAttrib with either one null throws
	 * NullPointerException. Setting a name that already exists replaces its value.
	 */
	protected Hashtable<String, String> m_mapProp;
	protected Vector<String> m_listAttachMent;
		
	public Msg()
	{
		m_strBody="";
		m_strSubject="";
		m_strContentType="Text/Text";
		m_strAppType="asim";
		m_strMsgExtType="";
		m_strFolderName="";
		m_nMsgType=0;
		m_nMsgFlag=0;
		m_bNeedConfirm=false;
		m_mapProp = new Hashtable<String,String>();
		m_listAttachMent=new Vector<String>();
	}
	public void SetAppType(String strAppType)
	{
		
		m_strAppType=strAppType;
	}
	public void SetBody(String strBody)
	{
		
		m_strBody=strBody;
	}
	public void SetContentType(String strContentType)
	{
		
		m_strContentType=strContentType;
	}
	public void SetFolderName(String strFolderName)
	{
		
		m_strFolderName=strFolderName;
	}
	public void SetMsgExtType(String strMsgExtType)
	{
		
		m_strMsgExtType=strMsgExtType;
	}
	public void SetMsgFlag(long nMsgFlag)
	{
		
		m_nMsgFlag=nMsgFlag;
	}
	public void SetMsgType(long nMsgType)
	{
		
		m_nMsgType=nMsgType;
	}
	public void SetNeedConfirm(boolean bNeedConfirm)
	{
		
		m_bNeedConfirm=bNeedConfirm;
	}
	public void SetSubject(String strSubject)
	{
		
		m_strSubject=strSubject;
	}	
	public void SetAttrib(String strName,String strValue)
	{
		
		m_mapProp.put(strName, strValue);
	}
	public void AddAttachMent(String strAttachMent)
	{

		m_listAttachMent.add(strAttachMent);
	}
	public void RemoveAllAttachMent()
	{
		m_listAttachMent.removeAllElements();
	}
}
