/*
 * Forwards each dispatch call to a single handler, which is fetched from ServiceRegistry when the
 * class is first initialised.
 */
package app.dispatch2;

import app.configuration.ConfigurationPage;
import app.prefs.ServiceRegistry;

public class Dispatcher {
	
	public static DispatchHandler handler;
	
	static {
		try {
			handler = ServiceRegistry.getDispatchHandler();
		}
		catch(DispatchException e) {
			
		}
	}
	
	public static void dispatch(ConfigurationPage cPage, String source, String category, 
			String user, String text, int priority, String method, float duration) {
		try {
			// With no handler the call fails with NullPointerException, and the DispatchException
			// catch does not absorb that.
			if(handler == null)
				throw new NullPointerException();
			handler.handle(cPage, source, category, user, text, priority, method, duration);
		}
		catch(DispatchException e) {
			
		}
	}
}
