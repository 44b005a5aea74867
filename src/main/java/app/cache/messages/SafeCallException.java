/*
 * Interface adding no members to the c2 type it extends.
 */
package app.cache.messages;

import k.f.e.c2;

public interface SafeCallException
	extends c2 {

}
