/*
 * Declares an unchecked exception type with no fields or extra behavior.
 */
package app.config;

public class ConfigException extends RuntimeException
{

}
