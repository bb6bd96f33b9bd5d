package com.garneno.common.asim;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

/**
 * Streams one outgoing message in caller-sized chunks: method, then space-prefixed parameters,
 * then newline-prefixed properties, then a blank line ending the headers.
 */
public class Request extends AMCommand {
	// request internal state
	private int m_reqStatus;
	private Enumeration<String> m_enumParam; // parameter iterator
	private Enumeration<String> m_enumProp; // property iterator
	private StringBuffer m_strParam; // current parameter
	private StringBuffer m_strProp; // current property name
	/**
	 * Holds the encoded tail of a parameter or property cut off by the last chunk; it is sent
	 * before anything new on the next call.
	 */
	private StringBuffer m_strBuff; // bytes that did not fit into the last buffer
	private long m_nSendSize;

	public Request() {
		m_reqStatus = 0;
		m_nSendSize = 0;
		m_strParam = new StringBuffer("");
		m_strProp = new StringBuffer("");
		m_strBuff = new StringBuffer("");
	}

	// common command setup + request specific initialisation
	public void InitCommandEx() {
		// base class initialisation (first)
		InitCommand();

		// internal state
		m_reqStatus = REQ_START;

		// iterators
		m_enumProp = m_mapProp.elements();
		m_enumParam = m_listParam.elements();

		// misc
		m_nSendSize = 0;
		m_strBuff.delete(0, m_strBuff.length());

	}

	// front status checker
	public long GetReqStatus() {
		return m_reqStatus;
	}

	// RecvBuf() called when Socket/etc wants more of an outgoing message
	//
	// strSize - how big the passed buffer is at input
	// - and how many bytes written, on the way out
	public long RecvBuf(DataOutputStream out, StringBuffer strSize) {
		// strSize is both input and output: it carries the room available on entry and the bytes
		// actually written on return.
		long nSize = Long.parseLong(strSize.toString()); // how many bytes to
															// eat
		long nWrited = 0; // returned length of message piece

		// state machine
		switch (m_reqStatus) {
		// Each case falls through to the next once its stage completes, so one call can emit
		// several stages if room allows.
		case REQ_START:
			// method first
			nWrited += StuffMethod(out, nSize);
			// The method is never split; if it does not fit whole, nothing is written and the next
			// call retries it.
			if (m_reqStatus == REQ_START) // not done yet
				break;

			// initialize parameter iterator
			m_enumParam = m_listParam.elements();
			// Primes the first parameter so StuffParam always finds the current item in
			// m_strParam.
			if (m_enumParam.hasMoreElements()) {
				m_strParam.append(m_enumParam.nextElement());
			}
			// fall through
		case REQ_PARAMETER:
			// parameters
			nWrited += StuffParam(out, nWrited, nSize - nWrited);
			if (m_reqStatus == REQ_PARAMETER) // not done yet
				break;

			// initialize property iterator
			m_enumProp = m_mapProp.keys();
			if (m_enumProp.hasMoreElements()) {
				m_strProp.append(m_enumProp.nextElement());
			}
			// fall through
		case REQ_PROPERTY:
			// properties
			nWrited += StuffProperty(out, nWrited, nSize - nWrited);
			if (m_reqStatus == REQ_PROPERTY) // not done yet
				break;

			// With no body the request ends right after the headers; otherwise it stays in
			// REQ_BODY, which this method never advances.
			if (m_nBodySize == 0) {
				m_reqStatus = REQ_END;
			}

			// fall through
		case REQ_BODY:
		case REQ_END:
			// nothing more to do
			break;
		default:
			// this should never happen
			return REQ_ERR;
		}

		// Writes the byte count back into the caller's buffer, replacing the size it passed in.
		nSize = nWrited;
		strSize.delete(0, strSize.length());
		strSize.append(nSize);

		return m_reqStatus;
	}

	// appends the stream to the body, returns the stream's written size
	public long Write(DataOutputStream out) {
		m_body.append(out);
		return out.size();
	}

	// same story for the stuffers, need defines to keep it all hooked together
	private final static int REQ_START = 0;
	private final static int REQ_PARAMETER = 1;
	private final static int REQ_PROPERTY = 2;
	private final static int REQ_BODY = 3;
	final static int REQ_END = 4;
	final static int REQ_ERR = 5;


	/**
	 * Writes the gb2312 bytes of the method only when all of them fit, and then moves to
	 * REQ_PARAMETER.
	 */
	private long StuffMethod(DataOutputStream out, long nSize) {
		long nResult = nSize;

		byte[] byteMethod = null;
		try {
			byteMethod =  m_strMethod.getBytes("gb2312");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		long nMethodLength = byteMethod.length;
		
		if (nResult >= nMethodLength) {

			try {
				out.write(byteMethod,0,(int)nMethodLength);
			} catch (IOException e) {
				e.printStackTrace();
			}

			nResult = nMethodLength;
			m_reqStatus = REQ_PARAMETER;
		}
		else {
			nResult = 0;
		}
		
		byteMethod = null;
		return nResult;
	}

	/**
	 * Fills up to nSize bytes: first any leftover tail, then properties as newline + "name:
	 * value", then two newlines once everything is sent.
	 */
	private long StuffProperty(DataOutputStream out, long nWrited, long nSize) {
		long nResult = 0;
		byte[] byteBuff = null;
		{
		// push unsent bytes first
		try {
			byteBuff = m_strBuff.toString().getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		long nBufferLength = byteBuff.length;
		if (nBufferLength > 0 && nSize > 0) {
			// Room ends inside the leftover: the unsent bytes are kept and the call returns so
			// nothing new is started.
			if (nSize < nBufferLength) {
				// all the room we have left, save the rest
				try {
					out.write(byteBuff,0,(int)nSize);
				} catch (IOException e) {
					e.printStackTrace();
				}
								
				m_strBuff = null;
				try {
					// The tail keeps its bytes one char each (ISO-8859-1), so a cut inside a
					// two-byte gb2312 character goes out whole on the next call.
					m_strBuff = new StringBuffer(new String(byteBuff, (int)nSize, (int)(nBufferLength - nSize), "ISO-8859-1"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				nResult += nSize;
				nSize = 0;
				return nResult;
			} else {
				// we can send all the old data
				try {
					out.write(byteBuff,0,(int)nBufferLength);
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				m_strBuff=null;
				m_strBuff = new StringBuffer("");
				
				nSize -= nBufferLength;
				nResult += nBufferLength;
			}
		}
		byteBuff = null;
		}

		// send new properties
		{
		while (nSize > 0 && (m_strProp.length() > 0 || m_enumProp.hasMoreElements())) {
			String strName = m_strProp.toString();
			String strValue = m_mapProp.get(strName);
			byte[] byteProp = null;

			String strProp = null;

			// encode property
			strValue = replace(strValue, "%", "%%");
			strValue = replace(strValue, "\n", "%0A");
			strProp = strName + ": " + strValue;
			try {
				byteProp = strProp.getBytes("gb2312");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			long nPropSize = byteProp.length;
			
			try {
				
				// The separator newline costs one byte of room before the property is measured
				// against what is left.
				out.write(10);
			} catch (IOException e) {
				e.printStackTrace();
			}
			nSize--;
			nResult++;

			if (nSize < nPropSize) {

				// all the room we have left, save the rest
				try {
					out.write(byteProp,0,(int)nSize);
				} catch (IOException e) {
					e.printStackTrace();
				}
				m_strBuff = null;

				try {
					m_strBuff = new StringBuffer(new String(byteProp, (int)nSize, (int)(nPropSize - nSize), "ISO-8859-1"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				nResult += nSize;
				nSize = 0;
			} else {
				// we can send all the old data
				try {
					out.write(byteProp, 0, (int) nPropSize);
				} catch (IOException e) {
					e.printStackTrace();
				}
				strProp = "";
				nSize -= nPropSize;
				nResult += nPropSize;
			}

			byteProp = null;

			m_strProp.delete(0, m_strProp.length());

			if (m_enumProp.hasMoreElements()) {
				m_strProp.append(m_enumProp.nextElement());
			} else {
				break;
			}

		}

		// Headers close only when no property is pending and at least two bytes remain; otherwise
		// a later call writes the terminator.
		if (!m_enumProp.hasMoreElements() && m_strBuff.length() == 0
				&& nSize >= 2) {
			// terminate headers section
			try {
				out.write(10); // extra nl for headers section
				out.write(10);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			m_reqStatus = REQ_BODY;

			nSize -= 2;
			nResult += 2;
		}
		}
		return nResult;
	}

	/**
	 * Same chunking scheme as StuffProperty, with a space before each parameter and status moving
	 * to REQ_PROPERTY when all are sent.
	 */
	private long StuffParam(DataOutputStream out, long nWrited, long nSize) {
		long nResult = 0;
		byte[] byteBuff = null;

		// push unsent bytes first
		long nParamSize = 0;
		{
			try {
				byteBuff = m_strBuff.toString().getBytes("ISO-8859-1");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			nParamSize = byteBuff.length;
			
		    if (nParamSize != 0 && nSize > 0) {
				if (nSize < nParamSize) {

					// all the room we have left, save the rest
					try {
						out.write(byteBuff, 0, (int) nSize);
					} catch (IOException e) {
						e.printStackTrace();
					}

					m_strBuff = null;
										

					try {
						m_strBuff = new StringBuffer(new String(byteBuff, (int)nSize,
								(int) (nParamSize - nSize), "ISO-8859-1"));
					      } catch (UnsupportedEncodingException e) {
						  e.printStackTrace();
					    }

					nResult += nSize;
					nSize = 0;
					return nResult;
				} else {
					// we can send all the old data
					try {
						out.write(byteBuff, 0, (int) nParamSize);
					} catch (IOException e) {
						e.printStackTrace();
					}
					m_strBuff = null;
					m_strBuff = new StringBuffer("");

					nSize -= nParamSize;
					nResult += nParamSize;
				}
			}
		
		byteBuff = null;
		}

		// send new parameters
		{
			while (nSize > 0 && (m_strParam.length() > 0 || m_enumParam.hasMoreElements())) {
				String strParam = m_strParam.toString();
				byte[] byteParam = null;
				// encode the parameter
				strParam = replace(strParam, "%", "%%");
				strParam = replace(strParam, " ", "%20");
				try {
					byteParam = strParam.getBytes("gb2312");
				} catch (UnsupportedEncodingException e2) {
					e2.printStackTrace();
				}
				nParamSize = byteParam.length;
				
				try {
					out.write(32);
				} catch (IOException e) {
					e.printStackTrace();
				}
				nSize--;
				nResult++;

				if (nSize < nParamSize) {
                    try {
						out.write(byteParam, 0, (int) nSize);
					} catch (IOException e) {
						e.printStackTrace();
					}
					m_strBuff = null;
					try {
						m_strBuff = new StringBuffer(new String(byteParam, (int)nSize,
								(int) (nParamSize - nSize), "ISO-8859-1"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					nResult += nSize;
					nSize = 0;
				} else {
					// we can send all the old data
					try {
						out.write(byteParam, 0, (int) nParamSize);
					} catch (IOException e) {
						e.printStackTrace();
					}
					nSize -= nParamSize;
					nResult += nParamSize;
				}

				byteParam = null;

				m_strParam.setLength(0);

				// this may be only parameter
				if (m_enumParam.hasMoreElements()) {
					m_strParam.append(m_enumParam.nextElement());
				} else {
					break;
				}
			}
			// Advances only when the iterator is empty and no tail is pending, so a split last
			// parameter keeps the state at REQ_PARAMETER.
			if (!m_enumParam.hasMoreElements() && m_strBuff.length() == 0) {
				m_reqStatus = REQ_PROPERTY;
			}
		}

		return nResult;
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right; a null text gives "".
	 * E.g. "a b c" with " " to "%20" gives "a%20b%20c".
	 */
	public static String replace(String _text, String _searchStr,
			String _replacementStr) {
		// String buffer to store str
		StringBuffer sb = new StringBuffer();

		// Search for search
		if (_text == null) {
			return "";
		}
		int searchStringPos = _text.indexOf(_searchStr);
		int startPos = 0;
		int searchStringLength = _searchStr.length();

		// Iterate to add string
		while (searchStringPos != -1) {
			sb.append(_text.substring(startPos, searchStringPos)).append(
					_replacementStr);
			startPos = searchStringPos + searchStringLength;
			searchStringPos = _text.indexOf(_searchStr, startPos);
		}

		// Create string
		sb.append(_text.substring(startPos, _text.length()));

		return sb.toString();
	}
}
