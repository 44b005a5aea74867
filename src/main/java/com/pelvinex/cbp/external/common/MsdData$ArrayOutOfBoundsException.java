/*
 * Unchecked exception adding nothing to RuntimeException; MsdData's setters catch it.
 */
package com.pelvinex.cbp.external.common;

public class MsdData$ArrayOutOfBoundsException extends RuntimeException {
}
