/*
 * Checks the StringUtils %-wildcard pattern builders, and warpIfNotEmpty, which converts a
 * non-empty string to Integer or String and otherwise returns the fallback.
 */
package com.lanlania.fastboot.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void fuzzyPatternsTreatNullAsBlank() {
		assertEquals("ab%", StringUtils.leftFuzzy("ab"));
		assertEquals("%ab", StringUtils.rightFuzzy("ab"));
		assertEquals("%ab%", StringUtils.fullFuzzy("ab"));
		// Null acts as an empty string, so only the wildcards remain: "%" for one side, "%%" for
		// both.
		assertEquals("%", StringUtils.leftFuzzy(null));
		assertEquals("%", StringUtils.rightFuzzy(null));
		assertEquals("%%", StringUtils.fullFuzzy(null));
	}

	@Test
	public void warpIfNotEmptyMapsIntegerAndString() {
		Integer source = 7;
		// assertSame shows that the fallback object itself comes back, for both empty and null
		// input.
		assertSame(source, StringUtils.warpIfNotEmpty("", source, Integer.class));
		assertSame(source, StringUtils.warpIfNotEmpty(null, source, Integer.class));
		assertEquals(Integer.valueOf(42), StringUtils.warpIfNotEmpty("42", source, Integer.class));
		assertEquals("42", StringUtils.warpIfNotEmpty("42", "x", String.class));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void warpIfNotEmptyRejectsOtherTypes() {
		StringUtils.warpIfNotEmpty("42", 1L, Long.class);
	}
}
