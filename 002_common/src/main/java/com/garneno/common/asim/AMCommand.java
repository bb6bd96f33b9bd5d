/*
 * Holds one protocol command: a method name, an ordered list of string parameters, named string
 * properties and a text body. Numbers are stored as decimal text. InitCommand resets an instance
 * to its freshly built state so it can be reused.
 */
package com.garneno.common.asim;

import java.util.Hashtable;
import java.util.Vector;

public class AMCommand {

	/* ATTRIBUTES */
	protected String m_strMethod;
	/**
	 * Declared size, changed only through SetBodySize and never derived from m_body.
	 */
	protected long m_nBodySize = 0;
	protected StringBuffer m_body= new StringBuffer("");
	protected Vector<String> m_listParam; //vector
	protected Hashtable<String, String> m_mapProp = new Hashtable<String, String>();


	/* METHODS */
	public AMCommand() {
		m_listParam = new Vector<String>();
		m_strMethod = "";
	}
	
	public void InitCommand() {
		
		RemoveAllParam();
		m_mapProp.clear();
		m_body=new StringBuffer("");
		m_nBodySize=0;
		m_strMethod="";
	}

	public long GetBufferSize() {
		return m_body.length();
	}
	
	

	public void SetProp(String  strName,long nValue)
	{
		String strValue = String.valueOf(nValue);
 
		m_mapProp.put(strName, strValue);

	}

	public void SetProp(String strName,String strValue)
	{
		m_mapProp.put(strName, strValue);

	}

	public String GetProp(String strName)
	{
		// A missing name yields "", so an absent property looks the same as an empty one.
		String strValue = m_mapProp.get(strName);
		if(strValue==null)
			strValue="";
		
		return strValue;
	}
	
	public void SetBodySize(long nSize)
	{
		m_nBodySize = nSize;
	}
	
	public long GetBodySize()
	{
		return m_nBodySize;
	}
	
	public void SetMethod(String strMethod)
	{
		m_strMethod=strMethod;
	}
	
	public String GetMethod()
	{
		return m_strMethod;
	}

	public void SetParam(String strParameters)
	{
		 
		RemoveAllParam();
		// split drops trailing empty strings but keeps inner ones: "a  b" gives "a", "", "b", and
		// "" gives one empty parameter.
		String[]	arParams=strParameters.split(" ");
  
		int nCount=arParams.length;
		for(int nIndex=0;nIndex<nCount;nIndex++)
		{
			  
			AppendParam(arParams[nIndex]);
			 
		}
		 
	}
	
	public String GetParam(long nIndex) {
		// elementAt throws for an index outside 0..GetParamCount()-1; only a stored null is turned
		// into "".
		String strValue=m_listParam.elementAt((int)nIndex);
		if(strValue==null)
			strValue="";
		return strValue;
	}
	
	public long GetParamInt(long nIndex) {
 
		String strValue=GetParam(nIndex);
		 
		// Throws NumberFormatException for text that is not a decimal number, including "".
		return Long.parseLong(strValue);
	}
	
	public void AppendParam(String strParame) {
 
		m_listParam.addElement(strParame);
	}
	
	public void AppendParam(long nParame) {
 
		 
		String strValue=String.valueOf(nParame);
		 
		m_listParam.addElement(strValue);
	}
	
	public void RemoveAllParam( ) {
		m_listParam.removeAllElements( );
	}


	public int GetParamCount( )
	{
		return m_listParam.size();
	}
	
	/**
	 * Turns "%%" into "%" and turns "%" plus two hex digits into the char with that value. For
	 * "%4a", '4' gives 4 and 'a' masked with 0xdf becomes 'A', giving 10, so the result is 4*16+10
	 * = 74, 'J'.
	 */
	String URLDecode(StringBuffer str)
	{
		int ndx;
		char  ch,ch1,ch2; 
		StringBuffer strDecoded = str;

		if (strDecoded.indexOf("%") != -1)
		{
			for (ndx = 0; ndx < strDecoded.length(); ndx++)
			{
				ch = strDecoded.charAt(ndx);
				if (ch == '%')
				{
					if (strDecoded.charAt(ndx + 1) == '%')
					{
						// The second '%' now sits at ndx, and the loop increment steps past it so
						// it is not decoded again.
						strDecoded.deleteCharAt(ndx);
					}
					else
					{
						ch1 = strDecoded.charAt(ndx + 1);
						ch2 = strDecoded.charAt(ndx + 2);

						if (ch1>='A')
						{
							ch1 = (char)(ch1 & 0xdf);					//'A' - 'Z'
							ch1 = (char)((ch1 - 'A') + 10);
						}
						else
						{
							ch1 = (char)(ch1 - '0');
						}

						if (ch2>='A')
						{
							ch2 = (char)(ch2 & 0xdf);					//'A' - 'Z'
							ch2 = (char)((ch2 - 'A') + 10);
						}
						else
						{
							ch2 = (char)(ch2 - '0');
						}

						strDecoded = new StringBuffer(strDecoded.substring(0, ndx) + (char)(ch1 * 16 + ch2) + strDecoded.substring(ndx + 3,strDecoded.length()));
					}
				}
			}
		}

		return strDecoded.toString();
	}

}
