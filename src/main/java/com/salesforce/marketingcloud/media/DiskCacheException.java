/*
 * Unchecked exception with no added members, caught and ignored by DiskCache's remove and clear.
 */
package com.salesforce.marketingcloud.media;

public class DiskCacheException extends RuntimeException {
}
