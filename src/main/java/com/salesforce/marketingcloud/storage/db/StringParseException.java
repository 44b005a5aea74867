/*
 * A bare RuntimeException subclass with no constructor or fields of its own.
 */
package com.salesforce.marketingcloud.storage.db;

public class StringParseException extends RuntimeException {
}
