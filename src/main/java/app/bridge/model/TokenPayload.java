/*
 * Holds one public token string field and has no behavior of its own.
 */
package app.bridge.model;

public class TokenPayload {
	public String token;
}
