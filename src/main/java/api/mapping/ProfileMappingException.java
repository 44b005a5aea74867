package api.mapping;

/**
 * Caught by the mapper that names it; a failure of another type escapes.
 */
public class ProfileMappingException
	extends RuntimeException {
}
