/*
 * Unchecked exception type that declares no members of its own.
 */
package com.pelvinex.cbp.sdk;

public class StartupCheckTaskNullPointerException extends RuntimeException {
}
