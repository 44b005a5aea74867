/*
 * Marker type whose constructor executes throw null, raising NullPointerException on every call.
 */
package gardetec;

import decoders.StringDecoderA;

public final class NonInstantiable implements StringDecoderA {

	// Construction always fails
	public NonInstantiable() {
		throw null;
	}
}
