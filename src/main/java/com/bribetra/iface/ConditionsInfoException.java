/*
 * Unchecked exception with no members, caught in ConditionsInfo's boolean accessors.
 */
package com.bribetra.iface;

public class ConditionsInfoException extends RuntimeException {

}
