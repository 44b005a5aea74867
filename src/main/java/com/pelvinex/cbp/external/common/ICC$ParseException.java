/*
 * Unchecked exception adding nothing to RuntimeException; ICC's setters catch it.
 */
package com.pelvinex.cbp.external.common;

public class ICC$ParseException extends RuntimeException {
}
