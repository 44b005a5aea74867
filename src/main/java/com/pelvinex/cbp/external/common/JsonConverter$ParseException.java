/*
 * Unchecked exception adding nothing to RuntimeException; JsonConverter.toJson catches it.
 */
package com.pelvinex.cbp.external.common;

public class JsonConverter$ParseException extends RuntimeException
{
}
