/*
 * Unchecked exception that the storage methods catch to fall back to defaults.
 */
package com.pelvinex.cbp.sdk.storage;

public class ParseException extends RuntimeException
{
}
