/*
 * Contract for anything that can open a stream for a CacheEntry.
 */
package app.cache2;

import android.content.Context;

import java.io.InputStream;

public interface ResourceSource {

    InputStream openStream(Context context);

    CacheEntry getEntry();
}
