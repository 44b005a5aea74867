/*
 * Loads a bitmap by handing the url, width, key and cursor to the AppSession network, and returns
 * null if BitmapLoadException is thrown.
 */
package app.core.ui.widget.image;

import android.graphics.Bitmap;

import app.configuration.crypto.ConfigurationCursor;
import app.core2.AppSession;

public class BitmapLoader {
    public Bitmap loadBitmap(String url, int width, int key, ConfigurationCursor configurationCursor) {
        try {
            return AppSession.getInstance().getNetwork().loadBitmap(url, width, key, configurationCursor);
        } catch (BitmapLoadException e) {
            return null;
        }
    }
}
