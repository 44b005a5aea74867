/*
 * Unchecked exception type declaring no members of its own.
 */
package com.pelvinex.cbp.sdk;

public class LaunchCallbackNullPointerException extends RuntimeException {
}
