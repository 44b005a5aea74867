package app.remote3;

import java.util.Vector;

public interface Connection {

	Vector send(Vector payload);

	void remove(Vector keys);

	void setEnabled(boolean enabled);

	void update(Vector keys, Vector values);

	void close();

	Vector list();

}
