/*
 * Checks LayoutConverter.convert both ways: true turns Cyrillic-layout keystrokes into the Latin
 * ones, and false does the reverse.
 */
package ru.solranor.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutConverterTest {

	private final LayoutConverter converter = new LayoutConverter();

	@Test
	public void mappedTextSurvivesRoundTrip() {
		String all = "ёйцукенгшщзхъфывапролджэячсмитьбю.ЁЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮ,\"№;:?";
		assertEquals(all, converter.convert(converter.convert(all, true), false));
	}

	@Test
	public void charactersWithNoKeyPassThrough() {
		// Digits, the space and a surrogate pair belong to no key, so either direction must leave
		// them exactly as they are.
		String unmapped = "1 2\uD83D\uDE00";
		assertEquals(unmapped, converter.convert(unmapped, true));
		assertEquals(unmapped, converter.convert(unmapped, false));
	}

	@Test
	public void punctuationDependsOnDirection() {
		assertEquals("@&?", converter.convert("\"?,", true));
		assertEquals("Э,б", converter.convert("\"?,", false));
	}
}
