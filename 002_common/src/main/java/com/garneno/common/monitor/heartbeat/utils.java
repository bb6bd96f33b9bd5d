/*
 * Declares an empty class with no fields or methods.
 */
package com.garneno.common.monitor.heartbeat;

public class utils {

}
