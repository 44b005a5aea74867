package com.core.crypto;

public class DecryptingInputStreamException extends RuntimeException {
}
