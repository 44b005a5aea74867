/*
 * Unchecked exception type that ConnectivityReceiver.onReceive catches, then returns normally.
 */
package com.pelvinex.cbp.sdk;

public class ConnectivityReceiver$ParseException extends RuntimeException {
}
