/*
 * Unchecked exception that DatabaseMigrations catches to stop the current migration call or step.
 */
package com.pelvinex.cbp.sdk.storage;

public class DatabaseMigrationsParseException extends RuntimeException {
}
