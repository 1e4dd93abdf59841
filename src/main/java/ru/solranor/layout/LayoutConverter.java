/*
 * Converts text typed in the wrong keyboard layout one character at a time between the Russian and
 * US key positions, using two lookup tables filled once in the constructor. convert picks a table
 * by direction, swaps each character that has an entry and keeps the rest. Because the tables are
 * exact reverses of each other, a string made only of keys converts back unchanged. A character
 * that is a value but not a key does not round-trip: "q" stays "q" toward Latin, then turns
 * Cyrillic on the way back.
 */
package ru.solranor.layout;

import java.util.HashMap;
import java.util.Map;

public class LayoutConverter {

	/**
	 * Keyed by one-character strings from the Russian layout, with the character on the same key
	 * of the US layout as the value; besides letters it holds shifted digit-row symbols and
	 * punctuation.
	 */
	private final Map<String, String> cyrillicToLatin = new HashMap<String, String>();
	/**
	 * Exact reverse of cyrillicToLatin: every pair there appears here swapped, so a key added to
	 * one table needs the swapped pair in the other to keep round trips working.
	 */
	private final Map<String, String> latinToCyrillic = new HashMap<String, String>();

	/**
	 * Plain ASCII punctuation is a key in both tables with a different meaning per direction, e.g.
	 * "?" becomes "&" toward Latin but "," toward Cyrillic.
	 */
	public LayoutConverter() {
		cyrillicToLatin.put("\"", "@");
		cyrillicToLatin.put("\u0401", "~");
		cyrillicToLatin.put("\u0451", "`");
		cyrillicToLatin.put("\u0439", "q");
		cyrillicToLatin.put("\u0446", "w");
		cyrillicToLatin.put("\u0443", "e");
		cyrillicToLatin.put("\u043a", "r");
		cyrillicToLatin.put("\u0435", "t");
		cyrillicToLatin.put("\u043d", "y");
		cyrillicToLatin.put("\u0433", "u");
		cyrillicToLatin.put("\u0448", "i");
		cyrillicToLatin.put("\u0449", "o");
		cyrillicToLatin.put("\u0437", "p");
		cyrillicToLatin.put("\u0445", "[");
		cyrillicToLatin.put("\u044a", "]");
		cyrillicToLatin.put("\u0444", "a");
		cyrillicToLatin.put("\u044b", "s");
		cyrillicToLatin.put("\u0432", "d");
		cyrillicToLatin.put("\u0430", "f");
		cyrillicToLatin.put("\u043f", "g");
		cyrillicToLatin.put("\u0440", "h");
		cyrillicToLatin.put("\u043e", "j");
		cyrillicToLatin.put("\u043b", "k");
		cyrillicToLatin.put("\u0434", "l");
		cyrillicToLatin.put("\u044d", "'");
		cyrillicToLatin.put("\u044f", "z");
		cyrillicToLatin.put("\u0447", "x");
		cyrillicToLatin.put("\u0441", "c");
		cyrillicToLatin.put("\u043c", "v");
		cyrillicToLatin.put("\u0438", "b");
		cyrillicToLatin.put("\u0442", "n");
		cyrillicToLatin.put("\u044c", "m");
		cyrillicToLatin.put("\u0419", "Q");
		cyrillicToLatin.put("\u0426", "W");
		cyrillicToLatin.put("\u0423", "E");
		cyrillicToLatin.put("\u041a", "R");
		cyrillicToLatin.put("\u0415", "T");
		cyrillicToLatin.put("\u041d", "Y");
		cyrillicToLatin.put("\u0413", "U");
		cyrillicToLatin.put("\u0428", "I");
		cyrillicToLatin.put("\u0429", "O");
		cyrillicToLatin.put("\u0417", "P");
		cyrillicToLatin.put("\u0425", "{");
		cyrillicToLatin.put("\u042a", "}");
		cyrillicToLatin.put("\u0424", "A");
		cyrillicToLatin.put("\u042b", "S");
		cyrillicToLatin.put("\u0412", "D");
		cyrillicToLatin.put("\u0410", "F");
		cyrillicToLatin.put("\u041f", "G");
		cyrillicToLatin.put("\u0420", "H");
		cyrillicToLatin.put("\u041e", "J");
		cyrillicToLatin.put("\u041b", "K");
		cyrillicToLatin.put("\u0414", "L");
		cyrillicToLatin.put("\u042d", "\"");
		cyrillicToLatin.put("\u042f", "Z");
		cyrillicToLatin.put("\u0427", "X");
		cyrillicToLatin.put("\u0421", "C");
		cyrillicToLatin.put("\u041c", "V");
		cyrillicToLatin.put("\u0418", "B");
		cyrillicToLatin.put("\u0422", "N");
		cyrillicToLatin.put("\u042c", "M");
		cyrillicToLatin.put("\u0411", "<");
		cyrillicToLatin.put("\u042e", ">");
		cyrillicToLatin.put("\u2116", "#");
		cyrillicToLatin.put(";", "$");
		cyrillicToLatin.put(":", "^");
		cyrillicToLatin.put("?", "&");
		// Comma and period sit on other keys in the Russian layout, so "," turns into "?" and "."
		// into "/" when converting to Latin.
		cyrillicToLatin.put(",", "?");
		cyrillicToLatin.put("\u0416", ":");
		cyrillicToLatin.put("\u0431", ",");
		cyrillicToLatin.put(".", "/");
		cyrillicToLatin.put("\u044e", ".");
		cyrillicToLatin.put("\u0436", ";");
		latinToCyrillic.put("\"", "\u042d");
		latinToCyrillic.put("~", "\u0401");
		latinToCyrillic.put("`", "\u0451");
		latinToCyrillic.put("q", "\u0439");
		latinToCyrillic.put("w", "\u0446");
		latinToCyrillic.put("e", "\u0443");
		latinToCyrillic.put("r", "\u043a");
		latinToCyrillic.put("t", "\u0435");
		latinToCyrillic.put("y", "\u043d");
		latinToCyrillic.put("u", "\u0433");
		latinToCyrillic.put("i", "\u0448");
		latinToCyrillic.put("o", "\u0449");
		latinToCyrillic.put("p", "\u0437");
		latinToCyrillic.put("[", "\u0445");
		latinToCyrillic.put("]", "\u044a");
		latinToCyrillic.put("a", "\u0444");
		latinToCyrillic.put("s", "\u044b");
		latinToCyrillic.put("d", "\u0432");
		latinToCyrillic.put("f", "\u0430");
		latinToCyrillic.put("g", "\u043f");
		latinToCyrillic.put("h", "\u0440");
		latinToCyrillic.put("j", "\u043e");
		latinToCyrillic.put("k", "\u043b");
		latinToCyrillic.put("l", "\u0434");
		latinToCyrillic.put(";", "\u0436");
		latinToCyrillic.put("'", "\u044d");
		latinToCyrillic.put("z", "\u044f");
		latinToCyrillic.put("x", "\u0447");
		latinToCyrillic.put("c", "\u0441");
		latinToCyrillic.put("v", "\u043c");
		latinToCyrillic.put("b", "\u0438");
		latinToCyrillic.put("n", "\u0442");
		latinToCyrillic.put("m", "\u044c");
		latinToCyrillic.put(",", "\u0431");
		latinToCyrillic.put(".", "\u044e");
		// Reverse direction: "/" becomes ".", so convert("?/", false) yields ",.", undoing the
		// Latin conversion of ",.".
		latinToCyrillic.put("/", ".");
		latinToCyrillic.put("Q", "\u0419");
		latinToCyrillic.put("W", "\u0426");
		latinToCyrillic.put("E", "\u0423");
		latinToCyrillic.put("R", "\u041a");
		latinToCyrillic.put("T", "\u0415");
		latinToCyrillic.put("Y", "\u041d");
		latinToCyrillic.put("U", "\u0413");
		latinToCyrillic.put("I", "\u0428");
		latinToCyrillic.put("O", "\u0429");
		latinToCyrillic.put("P", "\u0417");
		latinToCyrillic.put("{", "\u0425");
		latinToCyrillic.put("}", "\u042a");
		latinToCyrillic.put("A", "\u0424");
		latinToCyrillic.put("S", "\u042b");
		latinToCyrillic.put("D", "\u0412");
		latinToCyrillic.put("F", "\u0410");
		latinToCyrillic.put("G", "\u041f");
		latinToCyrillic.put("H", "\u0420");
		latinToCyrillic.put("J", "\u041e");
		latinToCyrillic.put("K", "\u041b");
		latinToCyrillic.put("L", "\u0414");
		latinToCyrillic.put(":", "\u0416");
		latinToCyrillic.put("Z", "\u042f");
		latinToCyrillic.put("X", "\u0427");
		latinToCyrillic.put("C", "\u0421");
		latinToCyrillic.put("V", "\u041c");
		latinToCyrillic.put("B", "\u0418");
		latinToCyrillic.put("N", "\u0422");
		latinToCyrillic.put("M", "\u042c");
		latinToCyrillic.put("<", "\u0411");
		latinToCyrillic.put(">", "\u042e");
		latinToCyrillic.put("?", ",");
		latinToCyrillic.put("@", "\"");
		latinToCyrillic.put("#", "\u2116");
		latinToCyrillic.put("$", ";");
		latinToCyrillic.put("^", ":");
		latinToCyrillic.put("&", "?");
	}

	/**
	 * Returns a new string the same length as input, since every table value is one character;
	 * toLatin chooses the table. A null input throws NullPointerException at input.length(), and
	 * an empty input gives an empty string.
	 */
	public String convert(String input, boolean toLatin) {
		StringBuilder out = new StringBuilder();
		for (int i=0; i<input.length(); i++) {
			// Works per UTF-16 char, so each half of a surrogate pair misses both tables and is
			// copied as is.
			String c = Character.toString(input.charAt(i));
			String o = toLatin ? cyrillicToLatin.get(c) : latinToCyrillic.get(c);
			// Characters with no entry, such as digits, spaces or letters already in the target
			// layout, pass through unchanged.
			if (o == null) {
				out.append(c);
			} else {
				out.append(o);
			}
		}
		return out.toString();
	}
}
