/*
 * Opens a URL as an input stream, and appends an input stream's bytes to a private app file.
 */
package app.bitmap.cache;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class StreamUtils {

    public static InputStream openStream(String url) throws IOException {
        
        try {

            // Uses default connection settings, and an IOException from the connection reaches the
            // caller.
            return new URL(url).openConnection().getInputStream();

        } catch (StreamException e) {
            
        }
        return null;
    }

    public static void copyStreamToFile(Context ctx, String fileName, InputStream inStream)
            throws IOException {
        
        try {

            int bytesRead;
            // MODE_APPEND adds to any existing file of this name rather than replacing it.
            FileOutputStream outputStream = ctx.openFileOutput(fileName, Context.MODE_APPEND);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1; the input stream stays open for
            // the caller to close.
            while ((bytesRead = inStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();

        } catch (StreamException e) {
            
        }
        return;
    }
}
