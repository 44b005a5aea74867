package app.callback2;

import app.codec4.Listener;

public class CallbackFactory {
	public static StringCallback createWrapped(Listener l) {
		try {
			return new ActionCallback(l, new DefaultCallback());
		} catch (FactoryException e) {
			return null;
		}
	}
	public static StringCallback createDefault() {
		try {
			return new DefaultCallback();
		} catch (FactoryException e) {
			return null;
		}
	}
}
