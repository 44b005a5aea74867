/*
 * Declares one operation mapping string arguments to a signed request.
 */
package app.cache.request;

import java.util.Map;

public interface ParserCapability {

	SignedRequest parse(
		Map <String, String> arguments);

}
