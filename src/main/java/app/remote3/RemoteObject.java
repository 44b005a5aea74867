package app.remote3;

import java.util.Vector;

/**
 * Key/value access delegated to a connection.
 *
 * CallException thrown by the connection is swallowed; the methods then
 * return null or do nothing.
 *
 * Key access is exposed in two flavors:
 * - integer keys
 * - string keys
 */
public abstract class RemoteObject {

	/**
	 * Get the connection used by this remote object.
	 */
	public abstract Connection getConnection();

	/**
	 * Retrieve an entry by integer key.
	 *
	 * Returns null if the response is null or the connection throws CallException.
	 */
	public String getValueAt(final int i) {
		try {
			final Vector k = new Vector();
			k.addElement(new Integer(i));
			final Vector v = getConnection().send(k);
			if (v != null) {
				return (String) v.elementAt(0);
			}
		} catch (final CallException e) {}
		return null;
	}

	/**
	 * Retrieve an entry by string key.
	 *
	 * Returns null if the response is null or the connection throws CallException.
	 */
	public String getValueByName(final String key) {
		try {
			final Vector k = new Vector();
			k.addElement(key);
			final Vector v = getConnection().send(k);
			if (v != null) {
				return (String) v.elementAt(0);
			}
		} catch (final CallException e) {}
		return null;
	}

	/**
	 * Get the keys as integers.
	 *
	 * Returns an empty vector if the connection returns no list, or null on CallException.
	 */
	public Vector<Integer> getIntKeys() {
		try {
			final Vector ks = getConnection().list();
			return ks == null ? new Vector<>() : ks;
		} catch (final CallException e) {}
		return null;
	}

	/**
	 * Get the keys as strings.
	 *
	 * Returns an empty vector if the connection returns no list, or null on CallException.
	 */
	public Vector<String> getStringKeys() {
		try {
			final Vector ks = getConnection().list();
			return ks == null ? new Vector<>() : ks;
		} catch (final CallException e) {}
		return null;
	}

	/**
	 * Store content at integer key.
	 *
	 * CallException is ignored.
	 */
	public void setValueAt(final int i, final String value) {
		try {
			final Vector k = new Vector();
			k.addElement(new Integer(i));
			final Vector v = new Vector();
			v.addElement(value);
			getConnection().update(k, v);
		} catch (final CallException e) {}
	}

	/**
	 * Store content at string key.
	 *
	 * CallException is ignored.
	 */
	public void setValueByName(final String key, final String value) {
		try {
			final Vector k = new Vector();
			k.addElement(key);
			final Vector v = new Vector();
			v.addElement(value);
			getConnection().update(k, v);
		} catch (final CallException e) {}
	}

}
