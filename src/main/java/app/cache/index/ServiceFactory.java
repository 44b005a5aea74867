/*
 * Returns a new ParseException2, or null if StringDecoderA is thrown.
 */
package app.cache.index;

public final class ServiceFactory {

	public final SafeCallException create() {

		try {

			return new ParseException2 ();

		} catch (StringDecoderA exception) {

			return null;

		}

	}

}
