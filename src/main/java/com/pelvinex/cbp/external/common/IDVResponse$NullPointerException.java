/*
 * Unchecked exception adding nothing to RuntimeException; IDVResponse's setters catch it.
 */
package com.pelvinex.cbp.external.common;

public class IDVResponse$NullPointerException extends RuntimeException
{
}
