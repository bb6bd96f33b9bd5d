/*
 * Converts a size string with a trailing unit letter into a decimal string in larger units: bytes
 * are divided by 1024 twice and kilobytes once.
 */
package com.garneno.common.monitor.format;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetFormat implements Format {

    private final static Logger log = LoggerFactory.getLogger(NetFormat.class);

    private final static String B = "B";
    private final static String K = "K";
    private final static BigDecimal UNIT = new BigDecimal("1024");

    @Override
    public Object format(String formatValue) {

        Object result = null;

        if (StringUtils.isBlank(formatValue)) {
            log.error("formatValue is null");
            throw new NullPointerException("formatValue is null");
        }

        int len = formatValue.length();

        // The last character is the unit and the rest is the number, so "2048K" gives 2048/1024 =
        // "2" and "1048576B" gives "1". A lone letter such as "M" is returned as is, any other
        // unit gives null, and a non-numeric value makes the BigDecimal constructor throw
        // NumberFormatException.
        String unit = formatValue.substring(len - 1).toUpperCase();
        String value = formatValue.substring(0, len - 1);

        if (StringUtils.isBlank(value)) {
            return unit;
        }

        if (StringUtils.equals(unit, B)) {
            BigDecimal bigDecimal = new BigDecimal(value);
            // Dividing by 1024, a power of two, always has an exact decimal result, so divide
            // without a rounding mode cannot throw here.
            result = bigDecimal
                    .divide(UNIT)
                    .divide(UNIT).toString();
        } else if (StringUtils.equals(unit, K)) {
            BigDecimal bigDecimal = new BigDecimal(value);
            result = bigDecimal.divide(UNIT).toString();
        }

        return result;
    }

}
