package app.download;

public class FallbackException
extends RuntimeException {
}
