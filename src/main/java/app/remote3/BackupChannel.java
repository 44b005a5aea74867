package app.remote3;

import app.configuration.crypto.CryptoUtil;
import app.configuration.crypto.DigestUtil;
import app.decoders.NumberDecoder;
import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import puzzle.grid.ObservableModel;
import java.util.Vector;

/**
 * Backup channel with integer keys and encrypted values.
 */
public class BackupChannel extends RemoteObject implements ChannelHandle, MessageHandler {

	// channel properties
	public final String token;
	public Connection connection;

	// primary state
	public EventSink.Mode mode;
	public String content;

	public BackupChannel(final String host, final StringBuilder key, final int port,
			final EventSink.Mode primaryKeyMode, final String secondaryKey, final EventSink.Mode secondaryKeyMode) {

		int seed = StringTableM.seed();
		token = StringTableM.decode(24, 4, seed * 5 % seed == 0 ? "" : StringTableG.decode(114, 126, ""));

		final Vector k = new Vector();
		k.addElement(new Integer(0));

		final Vector v = new Vector();
		v.addElement(new Integer(1));

		connection = ServiceRegistry.getBuilder().open(host, port, k, v);

		mode = primaryKeyMode;

		if (mode == EventSink.Mode.PRIMARY) {
			seed = StringTableM.seed();
			content = DigestUtil.hashDefault(new StringBuilder(StringTableM.decode(9, 6,
					seed * 3 % seed != 0 ? StringHelper.decode("", 71) : "")).append(key).toString());
		} else if (mode == EventSink.Mode.SECONDARY) {
			seed = StringTableM.seed();
			content = DigestUtil.hashSecondary(new StringBuilder(StringTableM.decode(38, 3,
					seed * 2 % seed == 0 ? "" : StringHelper.decode("", 19))).append(key).toString());
		}

		if (secondaryKey != null && !secondaryKey.isEmpty()) {
			String secondaryDecoded = null;
			if (secondaryKeyMode == EventSink.Mode.PRIMARY) {
				seed = StringTableM.seed();
				secondaryDecoded = DigestUtil.hashDefault(new StringBuilder(StringTableM.decode(87, 5,
						seed * 2 % seed == 0 ? "" : StringTableA.decode(33, 124, ""))).append(secondaryKey).toString());
			} else if (secondaryKeyMode == EventSink.Mode.SECONDARY) {
				seed = StringTableM.seed();
				secondaryDecoded = DigestUtil.hashSecondary(new StringBuilder(StringTableM.decode(32, 6,
						seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 114))).append(secondaryKey).toString());
			} else {
				seed = StringTableM.seed();
				throw new RuntimeException(StringTableM.decode(93, 6,
						seed * 4 % seed != 0 ? StringTableJ.decode("", 94, 10) : ""));
			}

			for (final Integer i : super.getIntKeys()) {
				final String encrypted = super.getValueAt(i.intValue());
				final String decrypted = CryptoUtil.decryptWithDefaultKey(encrypted, secondaryDecoded);
				setValueAt3(i.intValue(), decrypted);
			}
		}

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

	public void closeConnection() {
		try {
			connection.close();
		} catch (final ClosedException e) {}
	}

	public String getContent(final int key) {
		try {
			final String encrypted = super.getValueAt(key);
			if (encrypted != null) {
				return CryptoUtil.decryptWithDefaultKey(encrypted, content);
			}
		} catch (final ClosedException e) {}
		return null;
	}

	public void remove(final int key) {
		try {
			final Vector k = new Vector();
			k.addElement(new Integer(key));
			connection.remove(k);
		} catch (final ClosedException e) {}
	}

	public void setValueAt3(final int key, final String value) {

		try {
			final String encrypted = CryptoUtil.encryptToHex(value, content);
			super.setValueAt(key, encrypted);
		} catch (final ClosedException e) {}

	}

	@Override
	public void handle(final ObservableModel config) {
		try {
			final int key = config.getValue();
			final String value = config.serialize();
			setValueAt3(key, value);
		} catch (final ClosedException e) {}
	}

}
