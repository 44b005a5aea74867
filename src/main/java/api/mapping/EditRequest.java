/*
 * Unchecked exception; throwing it needs no throws clause on any method.
 */
package api.mapping;

public class EditRequest
	extends RuntimeException {
}
