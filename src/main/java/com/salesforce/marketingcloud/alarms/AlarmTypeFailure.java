/*
 * Unchecked exception with no fields or message of its own; behaves exactly like RuntimeException.
 */
package com.salesforce.marketingcloud.alarms;

public class AlarmTypeFailure extends RuntimeException {
}
