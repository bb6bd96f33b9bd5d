/*
 * Delivers one Msg per call over a fresh TCP connection. It writes a "MSG" request header built
 * from the message's properties and login data, then the body, reads the response header lines and
 * closes the socket. The outcome is reported through the CallBack and appended to returnMessage.
 * sendAllowed lets only one send through until reset() is called.
 */
package com.garneno.common.asim;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Enumeration;

public class CClientSock
{
	InputStream is;
	OutputStream os;
	Socket sc;

	/* Variables */

	// Connection parameters
	private String	m_strServer;	// Server name or IP address
	private int	 	m_nPort;		// Port
	private boolean	m_bStop;		// true if client disconnected
	private long 	m_nErrCode;

	private String	m_strReceiver;
	private String	m_strFrom;
	private String	m_strPassword;
	private StringBuffer m_strLine;


	Msg m_Msg;
	
	/**
	 * States for pResponse.m_resStatus while ReceiveCommand parses a reply.
	 */
	public final int RES_RESPONSE = 0; // First line of the response
	public final int RES_HEADER = 1;// Server response
	public final int RES_BODY = 2;  // body section
	public final int RES_SIMPLE = 3;//
	public final int RES_DONE = 4;  // done

	private final int ERR_CONNCET_CLOSE    = 1;
	private final int ERR_SERVER_EMPTY     = 9;
	
	private final long ATTACH_FLAG_OWNER_MSG      = 0x01;

	protected CallBack m_CallBack;
	
	/**
	 * Grows across sends and is not cleared by reset(). An "ERR 5" reply appends "E5".
	 */
	private String returnMessage="";
	
	private boolean sendAllowed=true;
		
	/* METHODS */
	public CClientSock()
	{
		m_strServer = "im-server.example";
		m_nPort = 5001;
		m_bStop = true;
	    m_strLine=new StringBuffer("");
	}
	
	/**
	 * Must be set before InitSock or SendMsg for their error codes to be reported.
	 */
	public void SetReturnBack(CallBack CallBack){
		m_CallBack = CallBack;
	}

	public void InitSock(String strServer,int nPort){
		
		m_strServer = strServer.trim();
		m_nPort = nPort;

		// A port of 0 falls back to 5001.
		if(m_nPort == 0)
		{
			m_nPort = 5001;
		}

		if(m_strServer.length() == 0)
		{
			// m_strServer is still stored as "", so a later connect uses the empty host.
			m_nErrCode = ERR_SERVER_EMPTY;
			
			if(m_CallBack != null)	m_CallBack.ReturnCode(m_nErrCode);
			
			return;
		}

	}
	
	/**
	 * Synchronized, so CloseClientSock's notify() runs while the monitor is held.
	 */
	public synchronized void	SendMsg(Msg pMsg,String strReceiver,String strFrom,String strPassword)	 
	{
		// store parameters
		m_Msg=pMsg;
		m_strReceiver=strReceiver;
		m_strFrom=strFrom;
		m_strPassword=strPassword;
		 
		// On connect failure, code 1 is reported and whatever was opened is closed.
		if(!ConnectServer())
		{

			m_nErrCode = ERR_CONNCET_CLOSE;
	

			if(m_CallBack != null){
	 			m_CallBack.ReturnCode(m_nErrCode);
			}
			
			CloseClientSock();
			
			return;
		}

		boolean	bReturn=false;
 
		// Runs at most once: sendAllowed and m_Msg are both cleared inside. If sendAllowed is
		// already false, the connection is opened and closed without any callback.
		while(sendAllowed&&m_Msg!=null)
		{
	 
			 bReturn = SendMsg(os);
			 // A failure without a code from an ERR reply is reported as code 1.
			 if(!bReturn && m_nErrCode==0)
				 m_nErrCode = ERR_CONNCET_CLOSE;
			 
			   try {
				os.flush();
				if(!bReturn){
				   returnMessage=returnMessage+"E";
			   }
			} catch (IOException e) {
				
			}
			sendAllowed=false;
			 
            if(m_CallBack != null)		m_CallBack.ReturnCode(m_nErrCode);

			m_Msg = null;
			
			if(m_nErrCode!=0){
				returnMessage= returnMessage+m_nErrCode;
			}
			
		} //end while
		
		CloseClientSock();
	}
	
	
	public boolean	ConnectServer()
	{
		 
 
		try {
			sc = new Socket(m_strServer, m_nPort);
			
			is = sc.getInputStream();
			os = sc.getOutputStream();
		} catch (Exception e) {
			return false;
		}
		return true;

	}
	
	/**
	 * Must be called while holding this object's monitor, because notify() otherwise throws
	 * IllegalMonitorStateException.
	 */
	public	void	CloseClientSock()
	{
		try {
			m_bStop = true;
			if(is!=null)
				is.close();
			if(os!=null)
				os.close();	
			if(sc!=null)
			   sc.close();
			
			m_Msg=null;
			notify();
		} catch (IOException e) {
		 
		}

		

	}
	
	//-----------
	
	public	boolean	SendMsg(OutputStream os)	 
	{
		// Cleared first so that only an ERR reply from this exchange can set a code.
		m_nErrCode = 0;
		Request	request= new Request();
		request.SetMethod("MSG");
		// Parameter order is flag 1, receiver, "0".
		request.AppendParam(ATTACH_FLAG_OWNER_MSG);

		request.AppendParam(m_strReceiver);
		request.AppendParam("0");

		String strName;
		String strValue;
		Enumeration<String> enumProp=m_Msg.m_mapProp.keys();
		while(enumProp.hasMoreElements()){
			strName=enumProp.nextElement();

			strValue=m_Msg.m_mapProp.get(strName);

			// Message properties go in first, so the fixed properties set below replace any of the
			// same name.
			request.SetProp(strName, strValue);
		}

		request.SetProp("User-Login", m_strFrom);
		request.SetProp("Password", m_strPassword);
		request.SetProp("Subject", m_Msg.m_strSubject);
		request.SetProp("Content-Type", m_Msg.m_strContentType);
		request.SetProp("MsgFlag", m_Msg.m_nMsgFlag);
		request.SetProp("MsgType", m_Msg.m_nMsgType);
		request.SetProp("MsgExtType", m_Msg.m_strMsgExtType);
		request.SetProp("AppType", m_Msg.m_strAppType);
		 
		byte[] body=null;

		try {
			body = m_Msg.m_strBody.getBytes( "gb2312" );
		} catch (UnsupportedEncodingException e) {
 
		}

		int	nOut=body.length;
		// Counts encoded bytes, not chars. For "ab中", GB2312 gives 1+1+2 = 4.
		request.SetProp("Content-Length", nOut);

		request.SetProp("FolderName", m_Msg.m_strFolderName);
		request.SetProp("MacAddr", GetMacAddr());

		if(m_Msg.m_bNeedConfirm)
		{
			request.SetProp("NeedConfirm", "1");
		}
		try
		{

			if(!SendCommand(os,request))
			{
				return false;
			}
			// The body follows the header bytes directly on the same stream.
			os.write(body);
		}
		catch(IOException e)
		{
			return false;
		}

		Response	response= new Response();
		if(!ReceiveCommand(response)){
			
		 
			return false;
		}

		String strMsg="MSG";
		String strErr="ERR";
		String strMethod=response.GetMethod();

		// Success needs a "MSG" reply, compared ignoring case, and a non-empty parameter 1. An
		// "ERR" reply carries its numeric code in parameter 1, and any other method fails with
		// code 0.
		if(!strMethod.equalsIgnoreCase(strMsg))
		{
			if(strMethod.equalsIgnoreCase(strErr))
			{
				m_nErrCode = response.GetParamInt(1);
			}
			return false;
		}

		String strMsgID=response.GetParam(1);
		if(strMsgID.length()==0)
		{
			return false;
		}

		return true;

	}

	
	/**
	 * Normalizes '/' to '\' and keeps only the last path element, keeping a trailing '\' for
	 * folders. "a/b/c.txt" gives "c.txt", and "a/b/" gives "b\".
	 */
	String GetFileName(String strFileName)
	{
		boolean bIsFolder = false;
		String		strPath=strFileName.replace('/', '\\');

		if(strPath.length()==0)
			return "";

		// First remove path
		StringBuffer strFileTitle=new StringBuffer(strPath);

		int nPos =strFileTitle.lastIndexOf("\\");
		// If the last char is \, remove it
		if(nPos == strFileTitle.length()-1)
		{
			bIsFolder = true;
			strFileTitle.deleteCharAt(nPos);
		}

		nPos = strFileTitle.lastIndexOf("\\");

		String	strFile;
		if(nPos >= 0)
		{
			strFile=strFileTitle.substring(nPos+1,strFileTitle.length());
		}else
		{
			strFile=strFileTitle.toString();
		}

		// If folder, add \\

		if(bIsFolder)
		{
			strFile=strFile+"\\";
		}

		return strFile;
	}
	
	//读取文件函数
	public static void readFileByBytes(OutputStream out,String fileName) {
		InputStream in = null;   
		if (fileName == null  ) {
			return;
		} 
		try {
			// 从输入流中读取一定数量的字节(假设为100个字节)  
			byte[] tempbytes = new byte[100];
			// Copies the file to out in 100-byte chunks. The input is closed in every case, out is
			// left open, and a null name returns silently.
			int byteread = 0;
			in = new FileInputStream(fileName);
			while ((byteread = in.read(tempbytes)) != -1) { 
				  out.write(tempbytes, 0, byteread);
			}   

		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {

			if (in != null) {
				try {
					in.close();
				} catch (IOException e1) { 
				}
			}
		}
	}
	boolean SendCommand(OutputStream out,Request pRequest) throws IOException
	{
		  
		long sendStatus=0;
		String	strSize="1024";
		 
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream outData=new DataOutputStream(buffer);
		
	 
		StringBuffer bfSize = new StringBuffer(strSize);

		// The chunk returned along with REQ_END is still written, because the end check comes
		// after the write. Only REQ_ERR stops without writing.
		while(sendStatus!= Request.REQ_END)
		{
			sendStatus = pRequest.RecvBuf(outData,bfSize);
			if(sendStatus==Request.REQ_ERR){
				return false;
			}else{
				out.write(buffer.toByteArray());
				// Reset so that each chunk is written exactly once.
				buffer.reset();
			}
		}
	 
		 
		return true;
	}

	
	public	boolean	ReceiveCommand(Response	pResponse)
	{
		 
		byte[]	buf=null;

		long nSize=0;
		long		nIndex = 0;

		buf=new byte[1024];
	 	
		// Stops when the reply is done, or when it has reached the body stage and body text has
		// arrived.
		while(pResponse.m_resStatus!=RES_DONE &&
				(pResponse.m_resStatus!=RES_BODY || pResponse.GetBufferSize() ==0))
		{
			// Reads a new block only when the last one is used up. End of stream or an IOException
			// makes the call fail.
			if(nSize==0 || nSize==nIndex)
			{
				
			  try {
				  nSize=is.read(buf, 0, 1024);
			  } catch (IOException e) {
				  
				  returnMessage=returnMessage+"ReceiveCommandError";
				  nSize=0;
			 
			  }
			  
			  if(nSize<=0){
				  return false;
			  }
				nIndex = 0;
			}
			
			
 
			switch(pResponse.m_resStatus)
			{
			case RES_RESPONSE:
			case	RES_HEADER:
				StringBuffer strBIndex=new StringBuffer("");
				// The position travels into and out of GetLine as decimal text in this buffer.
				strBIndex.append(nIndex);
				
				while(GetLine(buf,nSize,strBIndex))
				{ 
 
					// A blank line ends the header section.
					if(m_strLine.length()<=0)
					{  
						pResponse.m_resStatus=RES_BODY;
						break;
					}
					
					pResponse.ProcessLine(m_strLine.toString());
 
					// Cleared only after a complete line. A line split across two reads keeps its
					// first part in m_strLine and is finished by the next block.
					m_strLine.delete(0, m_strLine.length());

					nIndex = Long.parseLong(strBIndex.toString());
					
			 
				}//end while
				// keep the position of bytes already consumed, including a partial line
				nIndex = Long.parseLong(strBIndex.toString());
				strBIndex=null;
 
				// A reply whose body is not sent skips body handling and finishes here.
				if(pResponse.m_resStatus==RES_BODY && !pResponse.BodySent())
					pResponse.m_resStatus=RES_DONE;
				break;
			} //end switch
		}//end while
 
		return true;
	}
	
	/**
	 * Appends bytes from strIndex onward to m_strLine, one char per byte, dropping '\r' and
	 * stopping after '\n'. For "OK\r\nX" from 0 it returns true with "OK" and index 4. From index
	 * 4 it returns false with "X" and index 5.
	 */
	public boolean	GetLine(byte[] pBuffer, long nSize, StringBuffer strIndex)
	{
		boolean	bLine = false;
		char   ch;
		int ndx=0;
		String sIndex=strIndex.toString();
		
		ndx=(int)Long.parseLong(sIndex);

		for( ; ndx<nSize && bLine==false; ndx++)
		{
			ch = (char)pBuffer[ndx];
			switch(ch)
			{
			case '\r':
				break;
			case '\n':
				bLine = true;
				break;
			default:
				m_strLine.append(ch);
			}
		}

		strIndex.delete(0, strIndex.length());
		strIndex.append(ndx);
	 
		return	bLine;
	}

	public String	GetMacAddr()
	{
		String mac = "";
		String line = "";
 
			String osName = System.getProperty("os.name"); 
			// Outside Windows, and on an IOException, the result is "".
			if (osName != null && osName.startsWith("Windows")) {
			try {
				String command = "cmd.exe /c ipconfig /all";
				
				Process p = Runtime.getRuntime().exec(command);
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				while ((line = br.readLine()) != null) {
					// Takes the text starting two chars after the first ':' on the first "Physical
					// Address" line that does not start with that phrase.
					if (line.indexOf("Physical Address") > 0) {
						int index = line.indexOf(":") + 2;
						mac = line.substring(index);
						break;
					}
				}
				br.close();
				return mac;
			} catch (IOException e) {
				
			}
		}
		return mac;
	}
	
	public String getReturnMessage(){
		return returnMessage;
	}
	
	/**
	 * Allows the next SendMsg call to send again.
	 */
	public void reset(){
		sendAllowed=true;
	}
}
