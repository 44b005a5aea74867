/*
 * Unchecked exception adding nothing to RuntimeException; IccPubKeyCert's setters catch it.
 */
package com.pelvinex.cbp.external.common;

public class IccPubKeyCert$ParseException extends RuntimeException {
}
