/*
 * An unchecked error type that declares nothing beyond RuntimeException's own behaviour.
 */
package app.remote3;

public class SessionAccessError extends RuntimeException
{
}
