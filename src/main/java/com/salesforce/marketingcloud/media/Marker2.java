/*
 * Empty interface: it declares no methods and adds no behavior to implementers.
 */
package com.salesforce.marketingcloud.media;

public interface Marker2 {
}
