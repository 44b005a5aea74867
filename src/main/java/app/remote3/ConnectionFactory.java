package app.remote3;

import java.util.Vector;

public interface ConnectionFactory {

	/**
	 * Open a connection using the provided key vectors.
	 */
	Connection open(String host, int port, Vector k1, Vector k2);

	void commit();

	void close();

}
