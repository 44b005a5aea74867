/*
 * Unchecked exception type that adds no members beyond RuntimeException.
 */
package com.salesforce.marketingcloud.media;

public class TargetHolderException extends RuntimeException {
}
