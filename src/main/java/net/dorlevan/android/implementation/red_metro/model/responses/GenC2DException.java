/*
 * Unchecked exception type that adds no fields or constructors to RuntimeException.
 */
package net.dorlevan.android.implementation.red_metro.model.responses;

public class GenC2DException extends RuntimeException
{
}
