/*
 * Unchecked exception with no members; Version's methods catch it to return fallback values.
 */
package com.bribetra.iface;

public class VersionException extends RuntimeException {

}
