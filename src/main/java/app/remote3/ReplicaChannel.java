package app.remote3;

import app.configuration.crypto.CryptoUtil;
import app.configuration.crypto.DigestUtil;
import app.decoders.StringDecoderE;
import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import app.tables.StringTableGA;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import puzzle.grid.ObservableModel;
import java.util.Vector;

/**
 * Replica channel with integer keys and encrypted values.
 */
public class ReplicaChannel extends RemoteObject implements ChannelHandle, MessageHandler {

	// channel properties
	public final String token;
	public Connection connection;

	// primary state
	public EventSink.Mode mode;
	public String content;

	public ReplicaChannel(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey, final EventSink.Mode secondaryKeyMode) {

		int seed = StringTableGA.seed();
		token = StringTableGA.decode(3, seed * 5 % seed == 0 ? "" : StringTableM.decode(63, 104, ""));

		final Vector k = new Vector();
		k.addElement(new Integer(0));

		final Vector v = new Vector();
		v.addElement(new Integer(1));

		connection = ServiceRegistry.getBuilder().open(host, port, k, v);

		mode = primaryKeyMode;

		if (mode == EventSink.Mode.PRIMARY) {
			seed = StringTableGA.seed();
			content = DigestUtil.hashDefault(new StringBuilder(StringTableGA.decode(3,
					seed * 2 % seed == 0 ? "" : StringDecoderE.decode(24, ""))).append(key).toString());
		} else if (mode == EventSink.Mode.SECONDARY) {
			seed = StringTableGA.seed();
			content = DigestUtil.hashSecondary(new StringBuilder(StringTableGA.decode(3,
					seed * 2 % seed == 0 ? "" : StringHelper.decode("", 97))).append(key).toString());
		}

		if (secondaryKey != null && !secondaryKey.isEmpty()) {
			String secondaryDecoded = null;
			if (secondaryKeyMode == EventSink.Mode.PRIMARY) {
				seed = StringTableGA.seed();
				secondaryDecoded = DigestUtil.hashDefault(new StringBuilder(StringTableGA.decode(5,
						seed * 5 % seed != 0 ? StringTableJ.decode("", 101, 31) : "")).append(secondaryKey).toString());
			} else if (secondaryKeyMode == EventSink.Mode.SECONDARY) {
				seed = StringTableGA.seed();
				secondaryDecoded = DigestUtil.hashSecondary(new StringBuilder(StringTableGA.decode(3,
						seed * 4 % seed != 0 ? StringTableM.decode(58, 92, "") : "")).append(secondaryKey).toString());
			} else {
				seed = StringTableGA.seed();
				throw new RuntimeException(StringTableGA.decode(6,
						seed * 3 % seed == 0 ? "" : StringTableGA.decode(98, "")));
			}

			for (final Integer i : super.getIntKeys()) {
				final String encrypted = super.getValueAt(i.intValue());
				final String decrypted = CryptoUtil.decryptWithDefaultKey(encrypted, secondaryDecoded);
				setValueAt2(i.intValue(), decrypted);
			}
		}

	}

	@Override
	public void close() {
		try {
			connection.close();
		} catch (final TimeoutException e) {}
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	public String getContent(final int key) {
		try {
			final String encrypted = super.getValueAt(key);
			if (encrypted != null) {
				return CryptoUtil.decryptWithDefaultKey(encrypted, content);
			}
		} catch (final TimeoutException e) {}
		return null;
	}

	/** The keys of the stored entries. */
	public Vector<Integer> getIndices() {
		return super.getIntKeys();
	}

	public void remove(final int key) {
		try {
			final Vector k = new Vector();
			k.addElement(new Integer(key));
			connection.remove(k);
		} catch (final TimeoutException e) {}
	}

	public void setValueAt2(final int key, final String value) {

		try {
			final String encrypted = CryptoUtil.encryptToHex(value, content);
			super.setValueAt(key, encrypted);
		} catch (final TimeoutException e) {}

	}

	@Override
	public void handle(final ObservableModel config) {
		try {
			final int key = config.getValue();
			final String value = config.serialize();
			setValueAt2(key, value);
		} catch (final TimeoutException e) {}
	}

}
