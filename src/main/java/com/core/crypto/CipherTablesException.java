package com.core.crypto;

public class CipherTablesException extends RuntimeException {
}
