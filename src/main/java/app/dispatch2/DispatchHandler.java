/*
 * Contract for handling one dispatched event, described by source, category, user, text, priority,
 * method and duration.
 */
package app.dispatch2;

import app.configuration.ConfigurationPage;

public interface DispatchHandler {
	public void handle(ConfigurationPage cPage, String source, String category, String user, 
			String text, int priority, String method, float duration);
}
