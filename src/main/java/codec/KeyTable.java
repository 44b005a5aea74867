/*
 * Builds key parameters from stored strings and registers how to build them. Each of two parameter
 * sources decodes strings into unsigned big integers, builds a Curve.Standard from them with a
 * cofactor of 1, decodes a further string into the bytes of a CurvePoint on that curve, and wraps
 * these in KeyParameters. A static initializer puts each source into registry under its KeyTypes
 * identifier, so a caller looks up a key type and calls create() to get new parameters.
 * toBigInteger is the shared step that turns each decoded string into a value.
 */
package codec;

import curves.Curve;

import encoding.ByteDecoder;

import ids.Identifier;

import literals.LiteralDecoder;

import lookup.LookupKey;

import params.CurvePoint;
import params.KeyParameters;
import params.ParameterSource;

import strings.StringCipher;
import strings.StringDecoder;
import strings.StringPool;
import strings.StringTable;

import text.TextCipher;
import text.TextDecoder;
import text.TextScrambler;

import java.math.BigInteger;
import java.util.Hashtable;

public final class KeyTable {

	/**
	 * Builds the parameters of the primary key type.
	 */
	public static ParameterSource primaryProvider = new ParameterSource() {
		@Override
		public final KeyParameters create() {
			// If a CodecException is thrown anywhere in this block, create returns null instead of
			// partial parameters, so callers must check for null.
			try {
				int key1 = StringDecoder.key();
				BigInteger fieldSize = toBigInteger(StringDecoder.decode(
						key1 * 3 % key1 != 0 ? TextDecoder.decode(42, "") : "", 100, 3));
				int key2 = StringDecoder.key();
				BigInteger coefficientA = toBigInteger(StringDecoder.decode(
						key2 * 4 % key2 != 0 ? StringCipher.decode("", 82, 76) : "", 51, 1));
				int key3 = StringDecoder.key();
				BigInteger coefficientB = toBigInteger(StringDecoder.decode(
						key3 * 3 % key3 == 0 ? "" : TextCipher.decode("", 13, 12), 35, 3));
				int key4 = StringDecoder.key();
				BigInteger order = toBigInteger(StringDecoder.decode(
						key4 * 2 % key4 != 0 ? StringDecoder.decode("", 120, 88) : "", 90, 1));
				// The same cofactor object goes to both the curve and KeyParameters, so the two
				// cannot disagree.
				BigInteger cofactor = BigInteger.valueOf(1L);
				Curve.Standard curve = new Curve.Standard(fieldSize, coefficientA, coefficientB, order, cofactor);
				int key5 = StringDecoder.key();
				// The point is built only after the curve exists because the CurvePoint
				// constructor takes that curve as an argument.
				CurvePoint point = new CurvePoint(curve, ByteDecoder.decode(StringDecoder.decode(
						key5 * 2 % key5 == 0 ? "" : StringTable.decode(17, 4, ""), 99, 2)));
				// The last constructor argument is null for this source.
				return new KeyParameters(curve, point, order, cofactor, null);
			} catch (final CodecException e) {
				return null;
			}
		}
	};
	/**
	 * Builds the parameters of the secondary key type.
	 */
	public static ParameterSource secondaryProvider = new ParameterSource() {
		@Override
		public final KeyParameters create() {
			// Same steps as the primary source, but the strings come from StringTable, so both
			// sources give KeyParameters of the same shape.
			try {
				int key1 = StringTable.key();
				BigInteger fieldSize = toBigInteger(StringTable.decode(1, 13,
						key1 * 2 % key1 != 0 ? StringTable.decode(109, 14, "") : ""));
				int key2 = StringTable.key();
				BigInteger coefficientA = toBigInteger(StringTable.decode(4, 42,
						key2 * 2 % key2 == 0 ? "" : TextScrambler.decode("", 118)));
				int key3 = StringTable.key();
				BigInteger coefficientB = toBigInteger(StringTable.decode(2, 92,
						key3 * 3 % key3 != 0 ? TextCipher.decode("", 77, 92) : ""));
				int key4 = StringTable.key();
				BigInteger order = toBigInteger(StringTable.decode(3, 52,
						key4 * 3 % key4 != 0 ? LiteralDecoder.decode(126, "") : ""));
				BigInteger cofactor = BigInteger.valueOf(1L);
				Curve.Standard curve = new Curve.Standard(fieldSize, coefficientA, coefficientB, order, cofactor);
				int key5 = StringTable.key();
				CurvePoint point = new CurvePoint(curve, ByteDecoder.decode(StringTable.decode(3, 41,
						key5 * 2 % key5 == 0 ? "" : StringTable.decode(78, 40, ""))));
				return new KeyParameters(curve, point, order, cofactor, null);
			} catch (final CodecException e) {
				return null;
			}
		}
	};

	/**
	 * This map links key types with the providers that build the parameters for keys of that type.
	 */
	public static final Hashtable registry;
	static {

		Hashtable byName		= new Hashtable();	// names to key types
		Hashtable byProvider	= new Hashtable();	// key types to names

		// registry is assigned before the try, so it is non-null even if registration fails; a
		// CodecException then leaves only the entries already put.
		registry				= new Hashtable();

		try {
			Identifier i;
			ParameterSource q;
			int key;

			// Each key type is registered the same way: a name-to-type entry, a type-to-name
			// entry, then the registry entry that callers read.
			i = KeyTypes.secondary;
			q = secondaryProvider;

			key = LiteralDecoder.key();
			byName.put(
					LookupKey.of(LiteralDecoder.decode(5, key * 3 % key == 0 ? ""
							: StringCipher.decode("", 69, 50))),
					i);
			key = LiteralDecoder.key();
			byProvider.put(i, LiteralDecoder.decode(4, key * 3 % key == 0 ? ""
					: LiteralDecoder.decode(42, "")));
			// Hashtable looks up by equals and hashCode, so a caller needs an Identifier equal to
			// the KeyTypes constant to find this source.
			registry.put(i, q);

			i = KeyTypes.primary;
			q = primaryProvider;

			key = LiteralDecoder.key();
			byName.put(
					LookupKey.of(LiteralDecoder.decode(5, key * 3 % key == 0 ? ""
							: StringPool.decode(92, 90, ""))),
					i);
			key = LiteralDecoder.key();
			byProvider.put(i, LiteralDecoder.decode(3, key * 3 % key == 0 ? ""
					: StringTable.decode(77, 60, "")));
			registry.put(i, q);
		} catch (final CodecException e) {
		}
	}

	/**
	 * Decodes the string into a non-negative {@link BigInteger}.
	 */
	public static BigInteger toBigInteger(final String s) {
		try {
			// Signum 1 reads the bytes as a big-endian unsigned magnitude, so the single byte 0xFF
			// gives 255 rather than -1.
			return new BigInteger(1, ByteDecoder.decode(s));
		} catch (final CodecException e) {
			return null;
		}
	}
}
