package app.image.convert;

/**
 * An exception for {@link FrameWrapper}.
 */
public class ProcessorException extends RuntimeException {
}
