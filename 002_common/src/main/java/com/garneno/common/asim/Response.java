package com.garneno.common.asim;

/**
 * Parses a response line by line: the first line sets method and parameter, later lines are
 * headers.
 */
public class Response extends AMCommand {
	// Command internal state 
	public static final int RES_RESPONSE = 0;
	public static final int RES_HEADER = 1;
	public static final int RES_BODY = 2;
	public static final int RES_SIMPLE = 3;
	public static final int RES_DONE = 4;

	public long m_nRecvSize;  /* in bytes */
	public int m_resStatus;
	
	// common command setup + response specific initialisation
	public void InitCommandEx()
	{
		// base class initialisation (first)
		InitCommand();
		
		// internal state
		m_resStatus = RES_RESPONSE;
		m_nRecvSize = 0;
	}

	public void ProcessLine(String str) {
		int nLength = str.length();
		switch (m_resStatus) {
		case RES_RESPONSE:
			// parse response line
		{
			// Text up to the first space becomes the method and the rest the parameter; with no
			// space the whole line is the method.
			int ndx = str.indexOf(' ');
			if (ndx != -1) {
				SetMethod(str.substring(0, ndx));
				SetParam(str.substring(ndx+1, nLength));
			}
			else {
				SetMethod(str);
			}

			m_resStatus = RES_HEADER;
			break;
		}
		case RES_HEADER:
			// parse headers section
		{
			// Header lines without a colon are ignored; the value is everything after the first
			// colon, trimmed, so values may contain colons.
			int ndx = str.indexOf(':');
			if (ndx != -1) {
				String strName = str.substring(0, ndx);
				String strValue = str.substring(ndx+1, nLength);
				strValue = strValue.trim();
				strValue = URLDecode(new StringBuffer(strValue));
				SetProp(strName, strValue);
			}
			break;
		}
		case RES_DONE:
		case RES_BODY:
		case RES_SIMPLE:
			default:
				break;
	}
	}

	public void SetBody(StringBuffer pBody) {
		m_body = pBody;
	}

	/**
	 * True only when a Content-Length header is present, which also sets the body size; parsing
	 * throws on a non-numeric value.
	 */
	public boolean BodySent() {
		boolean bSent = false;
		String strValue = GetProp("Content-Length");
		if (strValue.length() > 0) {
			m_nBodySize = Long.parseLong(strValue);
			bSent = true;
		} else
			m_nBodySize = 0;

		return bSent;
	}

	public boolean AddToBody(byte[] buffer, long ndx) {
		return false;
	}
}
