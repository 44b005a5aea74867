package app.remote3;

import app.configuration.crypto.CryptoUtil;
import app.configuration.crypto.DigestUtil;
import app.decoders.NumberDecoder;
import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import app.tables.StringTableA;
import app.tables.StringTableJ;
import java.util.Vector;

/**
 * Channel with string keys and encrypted values.
 *
 * Its keys are always derived in secondary mode.
 */
public class LegacyChannel extends RemoteObject implements ChannelHandle {

	// singleton instance
	public static LegacyChannel instance;

	// channel properties
	public final String token;
	public Connection connection;

	// primary state
	public String content;

	public LegacyChannel(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey) {

		int seed = NumberDecoder.seed();
		token = NumberDecoder.decode(seed * 5 % seed != 0 ? StringTableA.decode(83, 56, "") : "", 4);

		final Vector k = new Vector();
		k.addElement(new Integer(1));

		final Vector v = new Vector();
		v.addElement(new Integer(1));

		connection = ServiceRegistry.getBuilder().open(host, port, k, v);

		// the key is always derived in secondary mode
		seed = NumberDecoder.seed();
		content = DigestUtil.hashSecondary(new StringBuilder(NumberDecoder.decode(
				seed * 2 % seed != 0 ? StringHelper.decode("", 87) : "", 4)).append(key).toString());

		if (secondaryKey != null && !secondaryKey.isEmpty()) {
			seed = NumberDecoder.seed();
			final String secondaryDecoded = DigestUtil.hashSecondary(new StringBuilder(NumberDecoder.decode(
					seed * 5 % seed != 0 ? StringTableJ.decode("", 55, 116) : "", 2)).append(secondaryKey).toString());

			for (final String k2 : super.getStringKeys()) {
				final String encrypted = super.getValueByName(k2);
				final String decrypted = CryptoUtil.decryptWithDefaultKey(encrypted, secondaryDecoded);
				setValueByName2(k2, decrypted);
			}
		}

	}

	public static LegacyChannel create(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey, final EventSink.Mode secondaryKeyMode) {
		try {
			if (instance == null) {
				instance = new LegacyChannel(host, key, port, primaryKeyMode, secondaryKey);
				return instance;
			}
		} catch (final StreamException e) {
			return null;
		}
		return null;
	}

	@Override
	public void close() {

	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	public String getContent(final String key) {
		try {
			final String encrypted = super.getValueByName(key);
			if (encrypted != null) {
				return CryptoUtil.decryptWithDefaultKey(encrypted, content);
			}
		} catch (final StreamException e) {}
		return null;
	}

	public void remove(final String key) {
		try {
			final Vector k = new Vector();
			k.addElement(key);
			connection.remove(k);
		} catch (final StreamException e) {}
	}

	public void setValueByName2(final String key, final String value) {

		try {
			final String encrypted = CryptoUtil.encryptToHex(value, content);
			super.setValueByName(key, encrypted);
		} catch (final StreamException e) {}

	}

}
