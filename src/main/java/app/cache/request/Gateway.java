/*
 * Declares one operation mapping string arguments to a keyed request.
 */
package app.cache.request;

import java.util.Map;

public interface Gateway {

	KeyedRequest translate(
		Map <String, String> arguments);

}
