/*
 * Declares an unchecked exception type that adds no members of its own.
 */
package com.salesforce.marketingcloud.storage.exceptions;

public class a$NullPointerException extends RuntimeException {}
