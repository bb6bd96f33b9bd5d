package com.garneno.common.monitor;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.garneno.common.msgcenter.domain.Message;

/**
 * Runs EasyMonitorTask with two monitors, one returning the warning field and one always null, and
 * an alert that puts messages on a queue. The tests expect one alert per warning while its Timer
 * lives, and a recovery message that clears the Timer. They also expect an exception's text to
 * become the alert, and a new alert once the static enabled flag is turned back on.
 */
public class EasyMonitorTaskTest {

	/**
	 * A blocking queue lets tests wait with poll timeouts, because the alert may be sent from the
	 * Timer's thread.
	 */
	private final BlockingQueue<Message> sent = new LinkedBlockingQueue<Message>();
	private String warning;

	private EasyMonitorTask task() {
		EasyMonitorAlert alert = new EasyMonitorAlert();
		alert.setPhoneNumbers("13800000001;13800000002");
		alert.setAlertFrequency(1);
		alert.setMsgCenterService(sent::add);
		EasyMonitorTask task = new EasyMonitorTask();
		task.setEasyMonitorAlert(alert);
		task.setEasyMonitors(Arrays.<EasyMonitor>asList(() -> warning, () -> null));
		return task;
	}

	@Test
	public void warningIsSentOnceThenRecoveryNotice() throws Exception {
		EasyMonitorTask task = task();
		warning = "db down";
		task.run();
		Message m = sent.poll(5, TimeUnit.SECONDS);
		// The content is the warning followed by a full-width semicolon.
		assertEquals("db down；", m.getContent());
		assertEquals("monitor", m.getSendSource());
		assertEquals("13800000001;13800000002", m.getSendTarget());

		Timer timer = task.getEasyMonitorAlert().getTimer();
		task.run();
		// The same Timer and nothing new within 300 ms: a repeated warning does not start a second
		// alert.
		assertSame(timer, task.getEasyMonitorAlert().getTimer());
		assertNull(sent.poll(300, TimeUnit.MILLISECONDS));

		warning = null;
		task.run();
		assertEquals("系统已恢复正常，大家辛苦了^o^", sent.poll().getContent());
		assertNull(task.getEasyMonitorAlert().getTimer());
		task.run();
		assertTrue(sent.isEmpty());
	}

	@Test
	public void failingMonitorBecomesTheAlert() throws Exception {
		EasyMonitorTask task = task();
		task.setEasyMonitors(Arrays.<EasyMonitor>asList(() -> {
			throw new IllegalStateException("boom");
		}));
		task.run();
		assertEquals("java.lang.IllegalStateException: boom", sent.poll(5, TimeUnit.SECONDS).getContent());
		// Cancels the Timer the active alert left running, so it does not outlive the test.
		task.getEasyMonitorAlert().getTimer().cancel();
	}

	@Test
	public void sameWarningAlertsAgainOnceReEnabled() throws Exception {
		EasyMonitorTask task = task();
		warning = "db down";
		task.run();
		assertNotNull(sent.poll(5, TimeUnit.SECONDS));
		// enabled is static and shared by every task, so finally restores it even if run throws.
		EasyMonitorTask.enabled = false;
		try {
			task.run();
		} finally {
			EasyMonitorTask.enabled = true;
		}
		task.run();
		Message m = sent.poll(5, TimeUnit.SECONDS);
		assertEquals("db down；", m == null ? null : m.getContent());
		task.getEasyMonitorAlert().getTimer().cancel();
	}
}
