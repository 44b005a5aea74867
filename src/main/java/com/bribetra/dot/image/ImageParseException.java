/*
 * Unchecked exception type with no message or fields of its own.
 */
package com.bribetra.dot.image;

public class ImageParseException extends RuntimeException {

}
