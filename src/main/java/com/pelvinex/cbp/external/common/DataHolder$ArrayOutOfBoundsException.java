/*
 * Unchecked exception adding nothing to RuntimeException; DataHolder's setters catch it.
 */
package com.pelvinex.cbp.external.common;

public class DataHolder$ArrayOutOfBoundsException extends RuntimeException {
}
