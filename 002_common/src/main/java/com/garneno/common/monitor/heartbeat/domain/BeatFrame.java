package com.garneno.common.monitor.heartbeat.domain;

import java.io.Serializable;

/**
 * One heartbeat sent for a job.
 */
public class BeatFrame implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
