package app.enums;

import strings.StringCipher;
import strings.StringDecoder;
import strings.StringScrambler;

import java.util.EnumSet;

public class EnumUtils {

	/** The nested name of {@link app.enums.IntKeyed}; kept for the enums that implement it. */
	public interface IntKeyed extends app.enums.IntKeyed {
	}

	public EnumUtils() {
	}

	public static <T extends Enum<T> & app.enums.IntKeyed> T fromInt(Class<T> enumClass, int target) {
		try {
			return fromIntChecked(enumClass, target, false);
		} catch (LookupException le) {
			return null;
		}
	}

	/**
	 * Finds the constant matching iVal; when none matches, throws unless nullIfMissing is set.
	 */
	public static <T extends Enum<T> & app.enums.IntKeyed> T fromIntChecked(Class<T> enumClass, int iVal, boolean nullIfMissing) {
		try {
			for (T e : EnumSet.allOf(enumClass))
				if (e.equalsInt(iVal))
					return e;
			if (!nullIfMissing) {
				int key1;
				int key2;
				throw new RuntimeException(StringDecoder.decode((key1 = StringDecoder.key()) * 4 % key1 != 0
						? StringScrambler.decode("", 46, 99) : "", 69, 4)
						+ enumClass.toString()
						+ StringDecoder.decode((key2 = StringDecoder.key()) * 4 % key2 != 0
								? StringCipher.decode(14, 107, "") : "", 18, 6)
						+ iVal);
			}

		} catch (LookupException le) {
			return null;
		}
		return null;
	}

}
