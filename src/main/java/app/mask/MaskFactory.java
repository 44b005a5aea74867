/*
 * Turns a mask pattern string into a concrete MaskedInput. classify picks a type number,
 * expandPattern turns the pattern into a template of slot characters, and create maps the type to
 * a subclass. For types 2 and 3 the given pattern is replaced by a fixed string from the string
 * tables. A repeat pattern of the form {n,m} is first rewritten into an intermediate pattern. In
 * any pattern, X, 9 or * followed by {count} is repeated count times, capped at 50. create calls
 * classify directly and expandPattern calls it again, so each pattern is classified twice.
 */
package app.mask;

import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import codec.NumberDecoder;
import patterns.StringTableGA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class MaskFactory {
	
	public static MaskedInput create(String pattern) {
		
		try {
			char[] template = expandPattern(pattern);
			int type = classify(pattern);
	
			MaskedInput mask = null;
	
			// Types 4, 3, 2 and 1 map to RepeatMask, ShuffleStringReader, DateMask and
			// ShuffleReader; 0 and any other value fall back to NumericMask.
			switch (type) {
				case 4: {
					mask = new RepeatMask(template);
					break;
				}
				case 3: {
					mask = new ShuffleStringReader(template);
					break;
				}
				case 2: {
					mask = new DateMask(template);
					break;
				}
				case 1: {
					mask = new ShuffleReader(template);
					break;
				}
				case 0:
				default: {
					mask = new NumericMask(template);
					break;
				}
			}
	
			return mask;
			
		}
		catch(MaskParseException e) {
			
		}
		
		// Reached only when a MaskParseException is thrown during expansion or construction.
		return null;
	}

	public static char[] expandPattern(String pattern) {
		try {
			String thousands = ServiceRegistry.getFormatSettings().getGroupingSeparator();
			String decimal = ServiceRegistry.getFormatSettings().getDecimalSeparator();
			StringBuffer result = new StringBuffer();
			int type = classify(pattern);
			// The fixed 255-character work buffer bounds the expanded template; writing past it
			// throws ArrayIndexOutOfBoundsException.
			char[] buffer = new char[255];
			char ch;
			int limit = 0;
			int key;
			if(pattern.equals("")) {
				key = StringTableGA.key();
				pattern = StringTableGA.decode(3, key * 4 % key != 0 ? StringTableG.decode(59, 17, "") : "");
			}
			// Types 2 and 3 ignore the given pattern and expand a fixed pattern taken from the
			// string tables.
			if (type == 2) {
				key = StringTableGA.key();
				pattern = StringTableGA.decode(2, key * 3 % key != 0 ? StringTableM.decode(55, 85, "") : "");
			}
			else
			if (type == 3) {
				key = StringTableGA.key();
				pattern = StringTableGA.decode(6, key * 2 % key == 0 ? "" : StringTableJ.decode("", 27, 50));
			}
			else
			if (type == 4) {
				// Parses {n,m}: the digits from index 1 up to the comma form n, and only the
				// single character after the comma gives m. For example, {12,3} gives min_int 12
				// and max_int 3.
				int min_int = Integer.parseInt(String.valueOf(pattern.charAt(1)));
				int x = 1;
				while (pattern.charAt(++x) != ',') {
					min_int = min_int * 10 + Integer.parseInt(String.valueOf(pattern.charAt(x)));
				}

				int max_int = Integer.parseInt(String.valueOf(pattern.charAt(x + 1)));

				// When n is more than 1, a table string is appended followed by n-1; for {12,3}
				// that appends 11.
				if (min_int > 1) {
					key = StringTableGA.key();
					result.append(StringTableGA.decode(3, key * 4 % key == 0 ? "" : StringTableGA.decode(93, "")));
					result.append(min_int - 1);
					result.append("");
				}
				result.append("");
				// When m is positive, the grouping-locale decimal separator, another table string
				// and m are appended.
				if (max_int > 0) {
					StringBuilder fraction = new StringBuilder().append(decimal);
					key = StringTableGA.key();
					result.append(fraction.append(StringTableGA.decode(5, key * 2 % key == 0 ? "" : NumberDecoder.decode("", 9))).toString());
					result.append(max_int);
					result.append("");
				}

				// The rebuilt string replaces the {n,m} form and is then expanded by the loop
				// below like any other pattern.
				pattern = result.toString();
			}

			// Scans the pattern. X, 9 and * are slot characters and may be followed by {count};
			// other characters are copied or skipped depending on table strings.
			for (int i = 0; i < pattern.length();) {
				ch = pattern.charAt(i);
				if (ch == 'X' || ch == '9' || ch == '*') {
					if (i + 1 >= pattern.length() || pattern.charAt(i + 1) != '{') {
						buffer[limit++] = ch;
					} else {
						// Skips the slot character and the brace, then reads decimal digits. A
						// count followed by anything other than } becomes 0, which drops the
						// character, while a count that runs to the end of the pattern is kept.
						// For example, 9{3} yields 999.
						i += 2;
						int count = 0;
						boolean done = false;
						while (!done) {
							done = i >= pattern.length();

							if (done)
								break;

							char digit = pattern.charAt(i);
							if (digit >= '0' && digit <= '9') {
								i++;
								count = (count * 10)
										+ Integer.parseInt(String.valueOf(digit));
							} else {
								if (pattern.charAt(i) != '}')
									count = 0;
								done = true;
							}
						}

						if (count > 50)
							count = 50;

						// Each repeat writes one slot character. In a type 4 pattern with count 6,
						// the check below puts the separator before repeats 1 and 4, so the
						// repeats come out as 9 S 999 S 99, with S the separator's first
						// character.
						for (int y = 0; y < count; y++) {
							// in a repeat pattern the first character of the
							// grouping separator goes before every third
							// remaining repeat
							if (type == 4 && ((count + 1) - y) % 3 == 0 && y > 0 && thousands.length() > 0)
								buffer[limit++] = thousands.charAt(0);
							buffer[limit++] = ch;
						}
					}
					// Steps past the closing brace, or past a lone slot character.
					i++;
					continue;
				}

				key = StringTableGA.key();
				// Characters that appear in this table string are skipped and produce no output.
				if (StringTableGA.decode(4, key * 4 % key == 0 ? "" : NumberDecoder.decode("", 37)).indexOf(ch) >= 0) {
					i++;
					continue;
				}
				// Copies a run of literal characters until one appears in the table string or the
				// pattern ends; the table is looked up again on every check.
				while (StringTableGA.decode(4, (key = StringTableGA.key()) * 2 % key != 0 ? StringHelper.transform("", 11) : "").indexOf(ch) == -1 && i < pattern.length()) {
					buffer[limit++] = ch;
					i++;
					if (i < pattern.length())
						ch = pattern.charAt(i);
				}
			}

			// Trims the work buffer down to the used length.
			char expansion[] = new char[limit];
			for (int q = 0; q < limit; q++)
				expansion[q] = buffer[q];

			return expansion;
		} catch (MaskParseException e) {

		}
		return null;
	}

	public static int classify(String p) {

		try {
			int key = StringHelper.key();
			// An exact match against either of two table strings gives type 2 or type 3.
			if (p .equals(StringHelper.transform(key * 5 % key != 0 ? StringTableJ
					.decode("", 32, 116) : "", 4))) {
				return 2;
			}
	
			key = StringHelper.key();
			if (p .equals(StringHelper.transform(
					key * 4 % key == 0 ? "" : StringTableG.decode(90, 80, ""), 2))) {
	
				return 3;
			}
	
			boolean repeat = false;
	
			// Type 4 needs a pattern of at least five characters that starts with {digits,digits},
			// where at least one digit comes before the comma and at least one after it, followed
			// by }. For example, {12,3} is type 4. Text after the closing brace is not checked.
			if (p.length() >= 5 && p.charAt(0) == '{') {
				int x = 1;
				int integerDigits = 0;
	
				while (p.charAt(x) >= '0' && p.charAt(x) <= '9') {
					x++;
					integerDigits++;
				}
	
				if ((integerDigits != 0) && (p.charAt(x) == ',')) {
	
					int decimalDigits = 0;
	
					x++;
	
					while (p.charAt(x) >= '0' && p.charAt(x) <= '9') {
						x++;
						decimalDigits++;
					}
	
					if (decimalDigits != 0 && p.charAt(x) == '}') {
						repeat = true;
					}
				}
			}
	
			if (repeat) {
				return 4;
			}
	
			if (p.indexOf("") < 0 && !p.equals("")) {
	
				return 1;
			}
			
		}
		catch(MaskParseException e) {
			
		}

		// A pattern that matches none of the checks above is type 0.
		return 0;
	}
}
