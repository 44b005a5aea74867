/*
 * Interface, not an exception, adding no members to c2.
 */
package app.cache.messages;

import k.f.e.c2;

public interface FallbackException
	extends c2 {
}
