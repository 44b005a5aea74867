/*
 * Unchecked exception type that adds no fields, constructors or methods of its own.
 */
package com.salesforce.marketingcloud.media;

public class Marker2Exception extends RuntimeException {
}
