/*
 * A Session that also receives events as a key, a code and a payload.
 */
package app.bitmap.cache;

import app.codec4.Session;

public interface EventListener extends Session {
	void dispatchEvent(int key, int eventCode, Object eventData);
}
