/*
 * Unchecked exception that adds no message, fields or behaviour to RuntimeException.
 */
package com.bribetra.dot.face.passiveliveness;

public class R$ParseException extends RuntimeException {
}
