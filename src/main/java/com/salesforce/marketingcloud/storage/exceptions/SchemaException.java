package com.salesforce.marketingcloud.storage.exceptions;

/** Thrown by SdkDatabaseHelper.verifySchema when a bad registration table was rebuilt and the stored data is gone. */
public class SchemaException extends Exception {
}
