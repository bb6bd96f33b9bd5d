/*
 * Expects NetFormat to turn B or k suffixed values into whole megabytes (1048576B gives 1, 2048k
 * gives 2), to return a lone "B" as is, null for M, and to throw on blank input.
 */
package com.garneno.common.monitor.format;

import static org.junit.Assert.*;

import org.junit.Test;

public class NetFormatTest {

	@Test
	public void convertsBytesAndKilobytesToMegabytes() {
		NetFormat f = new NetFormat();
		assertEquals("1", f.format("1048576B"));
		assertEquals("2", f.format("2048k"));
		assertEquals("B", f.format("B"));
		assertNull(f.format("3M"));
	}

	@Test(expected = NullPointerException.class)
	public void blankValueIsRefused() {
		new NetFormat().format(" ");
	}
}
