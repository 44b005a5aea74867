/*
 * Resolves a stored file name to a full path through the storage service, decodes the image file
 * at that path with default decode options, and returns a new bitmap made from the decoded one.
 */
package app.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import app.core3.ServiceContainer;
import app.api.StorageApi;

public class BitmapLoader {

    public static Bitmap loadBitmap(String filePath) {
        try {
            StorageApi storageService = ServiceContainer.getStorage();
            // The caller passes a name known to the storage service, not a file path.
            String fullPath = storageService.readName(filePath);
            File imgFile = new File(fullPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            return Bitmap.createBitmap(bitmap);
        } catch (BitmapException e) {
            // Only a BitmapException turns into a null result.
            return null;
        }
    }

}
