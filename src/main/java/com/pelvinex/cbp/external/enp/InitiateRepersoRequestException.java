/*
 * Unchecked exception type with no members, so it carries no message or cause.
 */
package com.pelvinex.cbp.external.enp;

public class InitiateRepersoRequestException extends RuntimeException {

}
