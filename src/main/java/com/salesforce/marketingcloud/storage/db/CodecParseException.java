/*
 * An unchecked exception with no message, cause or fields of its own.
 */
package com.salesforce.marketingcloud.storage.db;

public class CodecParseException extends RuntimeException {
}
