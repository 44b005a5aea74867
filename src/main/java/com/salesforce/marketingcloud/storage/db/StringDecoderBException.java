/*
 * An unchecked exception type with no members beyond those of RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db;

public class StringDecoderBException extends RuntimeException {
}
