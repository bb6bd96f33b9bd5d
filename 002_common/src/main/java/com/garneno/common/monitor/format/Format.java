package com.garneno.common.monitor.format;

/**
 * Converts a raw string into a typed value.
 */
public interface Format {

    public Object format(String formatValue);

}
