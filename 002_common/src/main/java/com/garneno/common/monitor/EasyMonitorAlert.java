/*
 * Turns a combined warning string into repeated notifications. A non-blank message starts a Timer
 * that sends it through MsgCenterService at once and then every alertFrequency minutes. A blank
 * message, arriving after an alert, stops the Timer and sends one recovery notice. timer and
 * sendMessage together hold the alert in progress, and EasyMonitorTask reads and clears them
 * through getTimer and setSendMessage. Every notice goes to the phoneNumbers target with source
 * "monitor".
 */
package com.garneno.common.monitor;

import com.garneno.common.msgcenter.domain.Message;
import com.garneno.common.msgcenter.service.MsgCenterService;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EasyMonitorAlert {

    private final static Log log = LogFactory.getLog(EasyMonitorAlert.class);

    private final static String RELIVE = "系统已恢复正常，大家辛苦了^o^";
    private final static String SOURCETYPE = "monitor";

    private Timer timer;
    private SendMessage sendMessage;
    private String phoneNumbers;
    private long alertFrequency;

    private MonitorReportService monitorReportService;
    private MsgCenterService msgCenterService;

    public void alertStart (String message) {

        if (StringUtils.isBlank(message)) {
            // A blank message with no running timer does nothing, so a recovery notice goes out
            // only after an alert was actually being sent.
            if (timer != null) {
                timer.cancel();
                timer = null;
                sendMessage = null;
                send(RELIVE);
            }
        } else {
            // Repeating the message already being sent returns early, so its schedule is not
            // restarted. Example: "cpu" followed by "cpu" keeps one timer, while "cpu" followed by
            // "disk" replaces it.
            if (sendMessage != null && StringUtils.equals(message, sendMessage.getMessage())) {
                return;
            }

            if (timer != null) {
                // The old Timer is cancelled before a new one is made, so only one alert thread
                // keeps sending.
                timer.cancel();
            }

            sendMessage = new SendMessage(message);
            timer = new Timer();
            // The first send is immediate, and alertFrequency is in minutes: for example, 5 gives
            // a 300000 ms period. Timer rejects a period of zero or less with
            // IllegalArgumentException.
            timer.schedule(sendMessage, 0, TimeUnit.MINUTES.toMillis(alertFrequency));
        }

    }

    private class SendMessage extends TimerTask {

        private final String message;
        public SendMessage (String message) {
            this.message = message;
        }

        @Override
        public void run() {
            send(message);
        }

        public String getMessage() {
            return message;
        }

    }

    private void send(String content) {
        // Every exception is logged and swallowed, which also keeps a failure from escaping
        // TimerTask.run and ending the Timer's thread.
        try {
            Message message = new Message();
            message.setContent(content);;
            message.setSendSource(SOURCETYPE);
            message.setSendTarget(phoneNumbers);

            msgCenterService.sendMsg(message);
        } catch (Exception e) {
            log.error("send failure!", e);
        }
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setSendMessage(SendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setAlertFrequency(long alertFrequency) {
        this.alertFrequency = alertFrequency;
    }

    public void setMsgCenterService(MsgCenterService msgCenterService) {
        this.msgCenterService = msgCenterService;
    }

}
