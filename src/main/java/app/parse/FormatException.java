/*
 * Unchecked exception type that the MaskFormatter methods catch, returning null or stopping the
 * work they were doing.
 */
package app.parse;

public class FormatException
        extends RuntimeException {}
