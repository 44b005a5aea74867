/*
 * Puts file access, key-value lookups, context-bound records, bitmap saving and permission checks
 * behind one interface. Most methods take a file path or a key string, while those taking an
 * AppContext address values by an index or by status codes. The two default methods only forward,
 * findViewById to getIndex and resolve to resolvePath, so an implementation defines those two and
 * both names follow.
 */
package app.api;

import android.app.Activity;
import android.graphics.Bitmap;

import app.core3.AppContext;
import app.errors2.PermissionRequest2;

import java.io.InputStream;

public interface StorageApi {
    /**
     * Returns a success flag, unlike saveBitmapAs and saveBitmapCompressed, which return nothing.
     */
    boolean saveBitmap(String imagePath, Bitmap bitmap, String imageType,
                       Bitmap.CompressFormat compressFormat, int quality, int flags);
    byte[] readBytes(String filePath);
    void writeText(String filePath, String content);
    String readText(String filePath);
    boolean exists(String filePath);
    String resolvePath(AppContext appContext, String directory);
    int getInt(String key);
    String getString(String key);
    String getStringOrDefault(String key, String defaultString);
    void putString(String key, String value);
    void putIntValue(AppContext appContext, int index, String value);
    String getValueForContext(AppContext appContext, int index);
    String readName(String filePath);
    void storeKey(AppContext appContext, String key);
    /**
     * The permissions are varargs, so they may be passed as separate strings or as one array, and
     * requestCode tags the request.
     */
    boolean requestPermissions(Activity activity, PermissionRequest2 permissionRequest,
                               int requestCode, String... permissions);
    int getCount(String directoryPath);
    void saveBitmapAs(String filePath, Bitmap bitmap, String imageName);
    String[] listFiles(AppContext appContext, int index);
    boolean hasFile(String filePath);
    int getFileSize(String filePath);
    void updateRecord(AppContext appContext, int status, int itemStatus,
                      String unit, String value, String unitCode);
    void saveBitmapCompressed(String filePath, Bitmap bitmap, String imageName,
                               Bitmap.CompressFormat compressFormat, int quality);
    float getFloat(String key);
    int getLength(String directoryPath);
    void setFlags(AppContext appContext, int status, int error);
    void writeStream(String filePath, InputStream inputStream, String fileName);
    int getVersion(String filePath);
    String getLabel(String filePath);
    int getIndex(String filePath);
    void clearValue(AppContext appContext, int index);
    String getPath(String filePath);
    void deleteFile(String filePath);
    /** Whether the permission is granted to the app. */
    boolean hasPermission(String permission);

    /** The id of a view by its name, as getIndex finds it (the name under which activities ask for it). */
    default int findViewById(String name) {
        // Forwards unchanged, so for any string findViewById returns exactly what getIndex
        // returns.
        return getIndex(name);
    }

    /** A value expression resolved in the context, as resolvePath does (the name under which handlers ask). */
    default String resolve(AppContext appContext, String expression) {
        // Forwards unchanged, so overriding resolvePath also changes what resolve returns.
        return resolvePath(appContext, expression);
    }
}
