package com.core.crypto;

public class SharedStateException extends RuntimeException {
}
