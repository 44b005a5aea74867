/*
 * Unchecked exception that AlarmScheduler methods catch and swallow, returning false, zero, null
 * or nothing instead.
 */
package com.salesforce.marketingcloud.alarms;

public class SchedulerFailure extends RuntimeException {
}
