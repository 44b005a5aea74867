/*
 * Turns a signed request into strings and describes keyed requests.
 */
package content.errors;

import java.util.List;

import app.cache.request.KeyedRequest;
import app.cache.request.SignedRequest;

public interface Loader {

	List<String> loadAll(
			SignedRequest attachment);

	String describe(
			KeyedRequest attachment);

}
