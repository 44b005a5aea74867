package decoders;

/**
 * Marker type that the gardetec value holders implement.
 */
public interface StringDecoderA {
}
