/*
 * Passes a configuration page and its text to AppSession.attach and ignores any
 * CacheWriteException.
 */
package app.core.ui.widget.image;

import app.configuration.ConfigurationPage;
import app.core2.AppSession;

public class CacheWriter {
    public void write(ConfigurationPage configurationPage, String text) {
        try {
            AppSession.getInstance().attach(configurationPage, text);
        } catch (CacheWriteException e) {
        }
    }
}
