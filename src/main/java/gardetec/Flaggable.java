/*
 * Base type with a public enabled flag that defaults to true.
 */
package gardetec;

import decoders.StringDecoderA;

public class Flaggable implements StringDecoderA {
    public boolean enabled = true;
}
