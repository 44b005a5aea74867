/*
 * Stand-in for com.squareup.duktape.DuktapeException (Duktape does not run on the JVM here): the error that a
 * script threw, as the Duktape stand-in reports it.
 */
package com.squareup.duktape;

public final class DuktapeException extends RuntimeException {
	public DuktapeException(String message) {
		super(message);
	}
}
