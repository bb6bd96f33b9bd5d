/*
 * Checks SmsServerBean with an in-memory WmgwSoap that records each send, or throws
 * RemoteException while fail is set. The test expects semicolon-separated targets to be joined by
 * commas along with their count, and a gateway failure to be swallowed with nothing recorded.
 */
package com.garneno.common.sms;

import static org.junit.Assert.*;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.garneno.common.msgcenter.domain.Message;

public class SmsServerBeanTest {

	private final List<String> sent = new ArrayList<String>();
	private boolean fail;

	/**
	 * Only mongateCsSendSmsEx does anything; the other methods return empty defaults.
	 */
	private final WmgwSoap gateway = new WmgwSoap() {
		public String mongateCsSendSmsEx(String login, String password, String sender, String content, int mobileCount)
				throws RemoteException {
			if (fail) {
				throw new RemoteException("gateway down");
			}
			sent.add(login + "/" + password + " " + sender + " " + content + " " + mobileCount);
			return "ok";
		}

		public String[] mongateCsGetSmsExEx(String login, String password) {
			return null;
		}

		public String[] mongateCsGetStatusReportExEx(String login, String password) {
			return null;
		}

		public int mongateQueryBalance(String login, String password) {
			return 0;
		}

		public String mongateCsSpSendSmsNew(String login, String password, String sender, String content,
				int msgLenPerPage, String numberId) {
			return null;
		}
	};

	@Test
	public void sendsTheTargetsAsACommaListWithTheirCount() {
		SmsServerBean bean = new SmsServerBean();
		bean.setWmgwSoap(gateway);
		bean.setLogin("acct");
		bean.setPassword("pw");
		Message message = new Message();
		message.setSendTarget("13800000001;13800000002");
		message.setContent("库存告警");
		bean.send(message);
		assertEquals(List.of("acct/pw 13800000001,13800000002 库存告警 2"), sent);

		fail = true;
		// send must not throw when the gateway fails, and sent keeps its single entry.
		bean.send(message);
		assertEquals(1, sent.size());
	}
}
