package app.client;

import android.graphics.Bitmap;

/**
 * The client that a screen factory binds for a source: it fetches a page's encoded text and a
 * picture. The host hands it in through app.core.screen.ScreenFactory.bind; a failure is thrown as
 * ApiException with its code.
 */
public interface ApiClient {
    String getEncoded(String name, String path);

    Bitmap loadBitmap(String title, String author);
}
