package app.remote3;

import app.configuration.crypto.CryptoUtil;
import app.configuration.crypto.DigestUtil;
import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.prefs.ServiceRegistry;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import java.util.Vector;

/**
 * Channel whose values are encrypted with a key derived from the primary key.
 *
 * If a secondary key is given, the stored values are decrypted with a key derived
 * from it and stored again encrypted with the primary one.
 */
public class PrimaryChannel extends RemoteObject implements ChannelHandle {

	// singleton instance
	public static PrimaryChannel instance;

	// channel properties
	public final String token;
	public Connection connection;

	// primary state
	public String content;
	public EventSink.Mode mode;

	// key derived from the primary key
	public String decoded;

	public PrimaryChannel(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey, final EventSink.Mode secondaryKeyMode) {

		int seed = StringDecoderB.seed();
		token = StringDecoderB.decode(seed * 3 % seed == 0 ? "" : StringDecoderE.decode(33, ""), 5, 8);

		final Vector k = new Vector();
		k.addElement(new Integer(0));

		final Vector v = new Vector();
		v.addElement(new Integer(1));

		connection = ServiceRegistry.getBuilder().open(host, port, k, v);

		content = key.toString();
		mode = primaryKeyMode;

		if (mode == EventSink.Mode.PRIMARY) {
			seed = StringDecoderB.seed();
			decoded = DigestUtil.hashDefault(new StringBuilder(StringDecoderB.decode(
					seed * 5 % seed == 0 ? "" : StringDecoderE.decode(15, ""), 1, 79)).append(key).toString());
		} else if (mode == EventSink.Mode.SECONDARY) {
			seed = StringDecoderB.seed();
			decoded = DigestUtil.hashSecondary(new StringBuilder(StringDecoderB.decode(
					seed * 3 % seed != 0 ? StringDecoder.decode("", 98, 14) : "", 1, 98)).append(key).toString());
		}

		if (secondaryKey != null && !secondaryKey.isEmpty()) {
			String secondaryDecoded = null;
			if (secondaryKeyMode == EventSink.Mode.PRIMARY) {
				seed = StringDecoderB.seed();
				secondaryDecoded = DigestUtil.hashDefault(new StringBuilder(StringDecoderB.decode(
						seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 123, 63), 6, 70))
						.append(secondaryKey).toString());
			} else if (secondaryKeyMode == EventSink.Mode.SECONDARY) {
				seed = StringDecoderB.seed();
				secondaryDecoded = DigestUtil.hashSecondary(new StringBuilder(StringDecoderB.decode(
						seed * 5 % seed != 0 ? StringTableG.decode(9, 54, "") : "", 3, 50))
						.append(secondaryKey).toString());
			} else {
				seed = StringDecoderB.seed();
				throw new RuntimeException(StringDecoderB.decode(
						seed * 3 % seed != 0 ? StringTableA.decode(35, 19, "") : "", 4, 9));
			}

			for (final Integer i : super.getIntKeys()) {
				final String encrypted = super.getValueAt(i.intValue());
				final String decrypted = CryptoUtil.decryptWithDefaultKey(encrypted, secondaryDecoded);
				setValueAt(i.intValue(), decrypted);
			}
		}

	}

	public static PrimaryChannel create(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey, final EventSink.Mode secondaryKeyMode) {
		try {
			if (instance == null) {
				instance = new PrimaryChannel(host, key, port, primaryKeyMode, secondaryKey, secondaryKeyMode);
				return instance;
			}
		} catch (final ConnectionException e) {
			return null;
		}
		return null;
	}

	@Override
	public void close() {
		try {
			connection.close();
		} catch (final ConnectionException e) {}
	}

	@Override
	public boolean isPrimary() {
		return true;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	@Override
	public String getValueAt(final int i) {
		try {
			final String encrypted = super.getValueAt(i);
			if (encrypted == null) {
				return null;
			}
			return CryptoUtil.decryptWithDefaultKey(encrypted, decoded);
		} catch (final ConnectionException e) {
			return null;
		}
	}

	@Override
	public void setValueAt(final int i, final String value) {

		try {
			final String encrypted = CryptoUtil.encryptToHex(value, decoded);
			super.setValueAt(i, encrypted);
		} catch (final ConnectionException e) {}

	}

	public String getDecodedContent() {
		try {
			if (mode == EventSink.Mode.PRIMARY) {
				return app.configuration.crypto.DigestUtil.hashDefault(content);
			} else if (mode == EventSink.Mode.SECONDARY) {
				return app.configuration.crypto.DigestUtil.hashSecondary(content);
			}
			return "";
		} catch (final ConnectionException e) {
			return null;
		}
	}

}
