package app.strings;

// The error correction level that a QR code is encoded with.
public enum QrErrorLevel {
    HIGH
}
