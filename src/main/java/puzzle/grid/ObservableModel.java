/*
 * Extends ValueHolder with a single observer. notifyObserver hands this model to that observer and
 * skips the call while none is set. Subclasses supply serialize.
 */
package puzzle.grid;

import app.remote3.MessageHandler;

public abstract class ObservableModel extends ValueHolder {
	public MessageHandler observer;

	public void notifyObserver() {
		try{
			if (observer != null)
				observer.handle(this);
		}
		catch(ObserverException oe) {
		}
	}

	public abstract String serialize();

	public void setObserver(MessageHandler inObserver) {
		try{
			observer = inObserver;
		}
		catch(ObserverException oe) {
		}
	}
}
