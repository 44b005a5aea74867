package app.strings;

// A QR code that could not be written.
public class QrWriterException extends RuntimeException {
}
