/*
 * Unchecked exception adding nothing to RuntimeException; only its type sets it apart.
 */
package com.pelvinex.cbp.external.common;

public class NullAndEmptyValueValidator$NullPointerException extends RuntimeException {}
