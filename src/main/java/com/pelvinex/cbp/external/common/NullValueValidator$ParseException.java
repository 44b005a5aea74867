/*
 * Unchecked exception adding nothing to RuntimeException; the static initializer and initXorKey of
 * NullValueValidator catch it.
 */
package com.pelvinex.cbp.external.common;

public class NullValueValidator$ParseException extends RuntimeException {}
