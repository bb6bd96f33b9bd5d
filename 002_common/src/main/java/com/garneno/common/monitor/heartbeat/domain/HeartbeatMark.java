/*
 * Serializable record that HeartbeatService.getBeat returns and markBeat stores: a boolean mark,
 * two long time values and the BeatFrame they relate to.
 */
package com.garneno.common.monitor.heartbeat.domain;

import java.io.Serializable;

public class HeartbeatMark implements Serializable {
    private static final long serialVersionUID = -3272970271547163659L;
    /**
     * Unset fields keep Java defaults (mark false, both times 0, beatFrame null), so readers must
     * expect those values on a fresh instance.
     */
    private boolean mark;
    private long markTime;
    private long beatTime;
    private BeatFrame beatFrame;

    public BeatFrame getBeatFrame() {
        return beatFrame;
    }

    public void setBeatFrame(BeatFrame beatFrame) {
        this.beatFrame = beatFrame;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public long getMarkTime() {
        return markTime;
    }

    public void setMarkTime(long markTime) {
        this.markTime = markTime;
    }

    public long getBeatTime() {
        return beatTime;
    }

    public void setBeatTime(long beatTime) {
        this.beatTime = beatTime;
    }
}
