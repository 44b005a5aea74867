package app.configuration.crypto;

public class TranslationException extends RuntimeException {
}
