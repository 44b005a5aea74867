/*
 * Unchecked exception that BaseVO.toEnrollmentData catches in order to return null.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs.base;

public class MissingFieldException extends RuntimeException
{
}
