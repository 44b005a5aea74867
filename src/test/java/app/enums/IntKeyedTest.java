/*
 * Checks that EnumUtils.fromInt finds an enum constant through the integer its equalsInt accepts,
 * for both interface names. It also checks that fromIntChecked gives null for a key no constant
 * accepts.
 */
package app.enums;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IntKeyedTest {

	/** Implements the top-level name. */
	enum Top implements IntKeyed {
		A(3), B(7);

		private final int key;

		Top(int key) {
			this.key = key;
		}

		@Override
		public boolean equalsInt(int i) {
			// fromInt finds constants only through this comparison, so key 7 selects B and key 3
			// selects A.
			return i == key;
		}
	}

	/** Implements the nested name, which is the same type. */
	enum Nested implements EnumUtils.IntKeyed {
		X(1);

		@SuppressWarnings("unused")
		Nested(int key) {
		}

		@Override
		public boolean equalsInt(int i) {
			return i == 1;
		}
	}

	@Test
	public void fromIntFindsTopLevelKeyedConstants() {
		assertSame(Top.B, EnumUtils.fromInt(Top.class, 7));
		assertSame(Top.A, EnumUtils.fromInt(Top.class, 3));
	}

	@Test
	public void fromIntFindsNestedKeyedConstants() {
		assertSame(Nested.X, EnumUtils.fromInt(Nested.class, 1));
		IntKeyed keyed = Nested.X;
		assertSame(Nested.X, keyed);
	}

	@Test
	public void missingKeyGivesNullWhenAllowed() {
		// Key 5 matches neither 3 nor 7, and with the flag set to true the lookup answers null.
		assertNull(EnumUtils.fromIntChecked(Top.class, 5, true));
	}
}
