package com.pelvinex.cbp.external.common;

/**
 * Unchecked exception adding nothing to RuntimeException; IDVRequest's setters catch it.
 */
public class IDVRequest$Exception extends RuntimeException {
}
