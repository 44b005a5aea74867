/*
 * An unchecked exception that declares nothing beyond RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db;

public class EditResultParseException extends RuntimeException {
}
