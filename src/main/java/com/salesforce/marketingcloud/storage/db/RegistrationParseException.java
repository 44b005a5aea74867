/*
 * Unchecked and memberless; it behaves exactly as a plain RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db;

public class RegistrationParseException extends RuntimeException {
}
