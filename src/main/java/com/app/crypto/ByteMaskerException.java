/*
 * Unchecked exception with no members; ByteMasker.applyMask catches and ignores it.
 */
package com.app.crypto;

public class ByteMaskerException extends RuntimeException { 
}
