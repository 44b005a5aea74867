/*
 * Unchecked exception type adding nothing to RuntimeException: no fields or constructors.
 */
package com.salesforce.marketingcloud.media;

public class ParseException2Exception extends RuntimeException {
}
