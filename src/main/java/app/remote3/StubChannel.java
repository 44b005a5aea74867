package app.remote3;

import app.prefs.ServiceRegistry;
import java.util.Vector;

public class StubChannel implements ChannelHandle {

	// singleton instance
	public static StubChannel instance;

	// channel properties
	public Connection connection;

	public StubChannel(final String host, final int port) {

		final Vector k = new Vector();
		k.addElement(new Integer(0));
		k.addElement(new Integer(0));

		final Vector v = new Vector();
		v.addElement(new Integer(1));

		connection = ServiceRegistry.getBuilder().open(host, port, k, v);

	}

	public static StubChannel getInstance(final String host, final String key, final int port) {
		try {
			if (instance == null) {
				instance = new StubChannel(host, port);
				return instance;
			}
		} catch (final ConfigException e) {
			return null;
		}
		return null;
	}

	@Override
	public void close() {
		try {
			this.connection.close();
		} catch (final ConfigException e) {}
	}

	@Override
	public boolean isPrimary() {
		return true;
	}

}
