/*
 * Unchecked exception with no members of its own; behaves exactly like RuntimeException.
 */
package com.salesforce.marketingcloud.alarms;

public class AlarmTypeListenerFailure extends RuntimeException {

}
