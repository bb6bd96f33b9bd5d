/*
 * Relays a Message to each ';'-separated target in its send target through im, reusing one Msg
 * object. Nonzero result codes arriving through the CallBack are logged with a description from
 * ErrCode.
 */
package com.garneno.common.asim;

import com.garneno.common.msgcenter.domain.Message;
import com.garneno.platform.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMServerBean implements CallBack{

	private Logger log = LoggerFactory.getLogger(AMServerBean.class);

	private IM im;

	/**
	 * im must be set through setIm before this is called.
	 */
	public void send(Message msg) {
		Msg amMsg = new Msg();
		if (!StringUtils.isNullOrEmpty(msg.getContentType())) {
			// The Msg keeps its own content type unless the message supplies a non-empty one.
			amMsg.m_strContentType = msg.getContentType();
		}
		String[] targets = msg.getSendTarget().split(";");

		for (String receive : targets) {
			amMsg.m_strBody = msg.getContent();
			im.SendMsg(amMsg, receive);
			im.resetStatus();
		}
	}

	public IM getIm() {
		return im;
	}

	public void setIm(IM im) {
		this.im = im;
	}

	@Override
	public void ReturnCode(long nErrCode) {
		if (nErrCode != 0) {
			ErrCode itemErrCode = new ErrCode();
			log.error("error:" + nErrCode + " desc:"
					+ itemErrCode.GetErrInfo((int) nErrCode, "CHS"));
		}
	}

}
