/*
 * Unchecked exception with no members of its own. EndpointConfig catches it and returns null.
 */
package com.pelvinex.cbp.sdk.config;

public class EndpointConfigError extends RuntimeException {
}
