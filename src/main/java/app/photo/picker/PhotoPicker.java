/*
 * Lets a host obtain a photo from the camera or the gallery, then shrinks, rotates and saves it
 * through ServiceContainer.storageApi() and reports the outcome to a LoadCallback. load or preload
 * first parses the settings into brand, size limits and quality. Each then requests a permission
 * that leads to startCameraCapture or launchGalleryIntent. Before leaving the app, these store the
 * caller key, and for the camera the file path, in default shared preferences. The host must
 * forward onActivityResult, which reads those entries back and calls scheduleDecode.
 * scheduleDecode measures the image and its EXIF rotation, computes target dimensions and starts a
 * DecodeTask on the thread pool, which saves the image and ends in notifyResult.
 */
package app.photo.picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.photo.FormRegistry;
import app.bridge.handlers.DeviceInfoHandler;
import app.bridge.handlers.SessionHandler;
import app.bridge.handlers.StorageHandler;
import app.core3.ServiceContainer;
import app.errors2.PermissionRequest2;
import app.pipeline.TokenProvider;
import cipher.ShiftCipher;
import codec.IndexCodec;
import codec.OffsetCodec;
import codec.ShiftCodec;
import keys.KeyTable;
import masks.MaskDecoder;
import masks.MixDecoder;
import masks.OffsetDecoder;
import masks.PairDecoder;
import masks.RangeDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * PhotoPicker - Photo capture and gallery selection component.
 *
 * Provides functionality to capture photos using the device camera or
 * select photos from the device gallery. Includes image scaling,
 * rotation correction, and EXIF data handling.
 */
public class PhotoPicker implements PageLoader, TokenProvider {

    /**
     * Request code for both the camera permission request and the camera activity;
     * onActivityResult and DecodeTask compare against it to pick the camera flow, which also
     * cleans up the captured file.
     */
    private static final int REQUEST_CODE_CAMERA = 1331;
    /**
     * Request code for the gallery permission request and the gallery activity; gallery results
     * skip file cleanup because the picked image is not owned by this class.
     */
    private static final int REQUEST_CODE_GALLERY = 1332;

    /**
     * Used as the context for preferences, the package manager, the content resolver and for
     * starting the camera or gallery activities.
     */
    public Activity activity;
    /**
     * Set only by the first load or preload call that finds it null, so later callbacks passed to
     * those methods are ignored while one is held.
     */
    public LoadCallback listener;

    /**
     * The four settings below are reset by every parseSettings call; null means not set.
     * scheduleDecode may rewrite maxWidth and maxHeight while computing target sizes.
     */
    public String brand = null;
    public Integer maxWidth = null;
    public Integer maxHeight = null;
    public Integer quality = null;

    /**
     * Constructor.
     */
    public PhotoPicker(Activity activity) {
        // The activity is stored before the handlers are built because each handler receives both
        // the activity and this instance.
        this.activity = activity;

        // Register service handlers
        DeviceInfoHandler deviceInfo = new DeviceInfoHandler(activity, this);
        StorageHandler storage = new StorageHandler(activity, this);
        SessionHandler session = new SessionHandler(activity, this);

        // The three handlers are passed to the same setter in this order: device info, storage,
        // session.
        ServiceContainer.instance().setScanPipeline(deviceInfo);
        ServiceContainer.instance().setScanPipeline(storage);
        ServiceContainer.instance().setScanPipeline(session);
    }

    /**
     * Load the camera activity.
     */
    @Override
    public void load(String key, String settings, LoadCallback listener) {
        try {
            // Keeps the first listener; a second load or preload call does not replace it.
            if (this.listener == null) {
                this.listener = listener;
            }

            // Parse settings
            parseSettings(settings);

            // Called with the outcome of the camera permission request. On API 18 and above,
            // GRANTED opens the camera directly. Below that, it first asks storageApi().hasFile
            // for a name from MaskDecoder and reports error 104 if that check fails. DENIED
            // reports 101, and any other event does nothing.
            PermissionRequest2 r = new PermissionRequest2() {
                @Override
                public void onResult(PermissionRequest2.SyncEvent event) {
                    try {
                        if (event == PermissionRequest2.SyncEvent.GRANTED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                startCameraFor(PhotoPicker.this, key);
                            } else {
                                int seed = MaskDecoder.seed();
                                if (!ServiceContainer.storageApi().hasFile(MaskDecoder.decode(2, 62,
                                        seed * 2 % seed == 0 ? "" : OffsetCodec.decode("", 91, 111)))) {
                                    getListener(PhotoPicker.this).onError(104);
                                    return;
                                }
                                startCameraFor(PhotoPicker.this, key);
                            }
                        } else if (event == PermissionRequest2.SyncEvent.DENIED) {
                            getListener(PhotoPicker.this).onError(101);
                        }
                    } catch (ParseStateError e) {}
                }
            };

            // Asks for a single permission under REQUEST_CODE_CAMERA; the answer arrives
            // asynchronously through r.
            int permissionSeed = KeyTable.seed();
            ServiceContainer.storageApi().requestPermissions(this.activity, r, REQUEST_CODE_CAMERA,
                    new String[]{KeyTable.decode(4,
                            permissionSeed * 2 % permissionSeed != 0 ? KeyTable.decode(63, "") : "")});
        } catch (ParseStateError e) {}
    }

    /**
     * Preload image select dialog.
     */
    @Override
    public void preload(String key, String settings, LoadCallback listener) {
        try {
            if (this.listener == null) {
                this.listener = listener;
            }

            // Parse settings
            parseSettings(settings);

            // From API 33 the gallery opens with no permission request. On older versions, a
            // permission is requested only after a storage check passes.
            if (Build.VERSION.SDK_INT >= 33) {
                launchGalleryIntent(key);
            } else {
                // Gallery permission callback: GRANTED opens the gallery and DENIED reports 103
                // through the stored listener.
                PermissionRequest2 r = event -> {
                    try {
                        if (event == PermissionRequest2.SyncEvent.GRANTED) {
                            launchGalleryIntent(key);
                        } else if (event == PermissionRequest2.SyncEvent.DENIED) {
                            this.listener.onError(103);
                        }
                    } catch (ParseStateError e) {}
                };

                int checkSeed = RangeDecoder.seed();
                // When the storageApi().hasFile check fails, error 103 is reported at once and no
                // permission dialog is shown.
                if (ServiceContainer.storageApi().hasFile(RangeDecoder.decode(79, 5,
                        checkSeed * 2 % checkSeed != 0 ? ShiftCipher.decode("", 29) : ""))) {
                    int requestSeed = RangeDecoder.seed();
                    ServiceContainer.storageApi().requestPermissions(this.activity, r, REQUEST_CODE_GALLERY,
                            new String[]{RangeDecoder.decode(52, 6,
                                    requestSeed * 2 % requestSeed == 0 ? "" : IndexCodec.decode(103, ""))});
                } else {
                    this.listener.onError(103);
                }
            }
        } catch (ParseStateError e) {}
    }

    /**
     * Whether the component is ready.
     */
    @Override
    public boolean isReady() {
        // Readiness is whether storageApi().exists returns true for the name from IndexCodec; a
        // ParseStateError counts as not ready. startCameraCapture turns false into error 101.
        try {
            int seed = IndexCodec.seed();
            return ServiceContainer.storageApi().exists(IndexCodec.decode(2,
                    seed * 4 % seed == 0 ? "" : OffsetCodec.decode("", 53, 32)));
        } catch (ParseStateError e) {
            return false;
        }
    }

    /**
     * Always false for this component.
     */
    @Override
    public boolean isValid(String alias) {
        // Returns false for every alias, including null.
        return false;
    }

    /**
     * Whether the device has one of two required system features.
     */
    @Override
    public boolean isLoading() {
        // Returns true if either of two system features, whose names come from ShiftCodec, is
        // present. startCameraCapture turns false into error 100.
        try {
            PackageManager packageManager = this.activity.getPackageManager();
            int seed = ShiftCodec.seed();
            if (packageManager.hasSystemFeature(ShiftCodec.decode(
                    seed * 3 % seed != 0 ? RangeDecoder.decode(80, 50, "") : "", 5))) {
                return true;
            }
            int otherSeed = ShiftCodec.seed();
            if (packageManager.hasSystemFeature(ShiftCodec.decode(
                    otherSeed * 4 % otherSeed == 0 ? "" : ShiftCodec.decode("", 12), 3))) {
                return true;
            }
        } catch (ParseStateError e) {}

        return false;
    }

    @Override
    public String getToken() {
        // TokenProvider token is always an empty string for this component.
        return "";
    }

    @Override
    public String getSecret() {
        // TokenProvider secret is always null.
        return null;
    }

    /**
     * Reset all settings properties to null.
     */
    public final void resetState() {
        // Runs at the start of parseSettings, so a settings string that omits a value leaves it
        // null rather than keeping the previous call's value.
        try {
            this.brand = null;
            this.maxWidth = null;
            this.maxHeight = null;
            this.quality = null;
        } catch (ParseStateError e) {}
    }

    /**
     * Parse the settings string into brand, size limits and quality.
     */
    public final void parseSettings(String settings) {
        // Each token is split at the separator index into a key part and a value part. The key is
        // compared case-insensitively with four decoded names: brand, quality, maximum width and
        // maximum height. The first match wins because each branch ends with continue. Numeric
        // values are kept only when SafeIntParser accepts them and they are positive. For example,
        // a quality value of 85 sets quality to 85, while 0 or a non-number leaves it null.
        try {
            resetState();

            // Null or empty settings leave all four fields null, which makes scheduleDecode use
            // only the device limits.
            if (settings == null || settings.isEmpty()) {
                return;
            }

            for (String token : settings.split("")) {
                // Tokens without the separator carry no key and value pair and are skipped.
                if (!token.contains("")) {
                    continue;
                }

                int index = token.indexOf("");

                // Brand
                int brandSeed = OffsetCodec.seed();
                if (OffsetCodec.decode(brandSeed * 4 % brandSeed == 0 ? "" : KeyTable.decode(26, ""), 4, 125)
                        .equalsIgnoreCase(token.substring(0, index).replaceAll("", ""))) {
                    // Brand is stored as text without validation and is later compared
                    // case-insensitively in scheduleDecode and DecodeTask.
                    this.brand = token.substring(index).replaceAll("", "");
                    continue;
                }

                // Quality
                int qualitySeed = OffsetCodec.seed();
                if (OffsetCodec.decode(qualitySeed * 2 % qualitySeed != 0 ? ShiftCipher.decode("", 30) : "", 4, 112)
                        .equalsIgnoreCase(token.substring(0, index).replaceAll("", ""))) {
                    String value = token.substring(index).replaceAll("", "");

                    if (value != null && !value.isEmpty()) {
                        // SafeIntParser signals failure with Integer.MIN_VALUE, so only values it
                        // parses reach Integer.valueOf.
                        if (SafeIntParser.parseInt(value) != Integer.MIN_VALUE) {
                            this.quality = Integer.valueOf(value);

                            // A non-positive quality means no setting, so it is cleared back to
                            // null.
                            if (this.quality <= 0) {
                                this.quality = null;
                            }
                        }
                    }
                    continue;
                }

                // Max width
                int widthSeed = OffsetCodec.seed();
                if (OffsetCodec.decode(widthSeed * 3 % widthSeed == 0 ? "" : MaskDecoder.decode(6, 60, ""), 4, 38)
                        .equalsIgnoreCase(token.substring(0, index).replaceAll("", ""))) {
                    String value = token.substring(index).replaceAll("", "");

                    if (value != null && !value.isEmpty()) {
                        if (SafeIntParser.parseInt(value) != Integer.MIN_VALUE) {
                            this.maxWidth = Integer.valueOf(value);

                            // A zero or negative width limit means no limit, so it is cleared back
                            // to null.
                            if (this.maxWidth <= 0) {
                                this.maxWidth = null;
                            }
                        }
                    }
                    continue;
                }

                // Max height
                int heightSeed = OffsetCodec.seed();
                if (OffsetCodec.decode(heightSeed * 2 % heightSeed == 0 ? "" : IndexCodec.decode(73, ""), 2, 44)
                        .equalsIgnoreCase(token.substring(0, index).replaceAll("", ""))) {
                    String value = token.substring(index).replaceAll("", "");

                    if (value != null && !value.isEmpty()) {
                        if (SafeIntParser.parseInt(value) != Integer.MIN_VALUE) {
                            this.maxHeight = Integer.valueOf(value);

                            // A zero or negative height limit means no limit, so it is cleared
                            // back to null.
                            if (this.maxHeight <= 0) {
                                this.maxHeight = null;
                            }
                        }
                    }
                }
            }
        } catch (ParseStateError e) {}
    }

    /**
     * Rotates the provided Bitmap based on the rotation value.
     */
    public Bitmap rotateBitmap(Bitmap src, int rotation) {
        // Rotates or flips the bitmap with RenderScript and the FormRegistry kernels, and returns
        // a new bitmap or null on ParseStateError.
        try {
            RenderScript rs = RenderScript.create(this.activity.getApplicationContext());
            FormRegistry script = new FormRegistry(rs);

            script.setWidth(src.getWidth());
            script.setHeight(src.getHeight());

            Allocation allocIn = Allocation.createFromBitmap(rs, src, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The source bitmap is recycled here, so callers must stop using the bitmap they
            // passed in and keep only the returned one.
            src.recycle();
            script.setInput(allocIn);

            // A quarter turn swaps the sides: a 4000x3000 source at 90 gives a 3000x4000
            // destination. 180 and the flips keep 4000x3000.
            int newWidth = (rotation == 90 || rotation == 270) ? src.getHeight() : src.getWidth();
            int newHeight = (rotation == 90 || rotation == 270) ? src.getWidth() : src.getHeight();

            Bitmap dst = Bitmap.createBitmap(newWidth, newHeight, src.getConfig());
            Allocation allocOut = Allocation.createFromBitmap(rs, dst, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);

            // 90, 180 and 270 are clockwise angles, -1 flips horizontally and -2 vertically. Any
            // other value runs no kernel, and the output allocation is copied out as it is.
            switch (rotation) {
                case 90:
                    script.rotate90(allocOut, allocOut);
                    break;
                case 180:
                    script.rotate180(allocOut, allocOut);
                    break;
                case 270:
                    script.rotate270(allocOut, allocOut);
                    break;
                case -1:
                    script.flipHorizontal(allocOut, allocOut);
                    break;
                case -2:
                    script.flipVertical(allocOut, allocOut);
                    break;
            }

            allocOut.copyTo(dst);
            // Destroying the RenderScript context after the copy releases the context before the
            // bitmap is returned.
            rs.destroy();

            return dst;
        } catch (ParseStateError e) {
            return null;
        }
    }

    /**
     * Open the camera to take a photo.
     */
    public final void startCameraCapture(String key) {
        // Error codes from this method: 100 when neither camera feature exists, 101 when not
        // ready, 1 for any exception while preparing the intent.
        if (!isLoading()) {
            listener.onError(100);
            return;
        }

        if (!isReady()) {
            listener.onError(101);
            return;
        }

        int actionSeed = KeyTable.seed();
        // The capture intent's action comes from KeyTable; the output Uri is attached as an extra
        // below.
        Intent takePictureIntent = new Intent(KeyTable.decode(1,
                actionSeed * 4 % actionSeed != 0 ? OffsetDecoder.decode("", 62, 21) : ""));

        try {
            File photoFile = createImageFile();

            Uri photoURI;

            // From API 24, the file is shared through FileProvider. The authority is the package
            // name plus a suffix from KeyTable, and it must match a provider declared for the app.
            // Older versions pass a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StringBuilder builder = new StringBuilder();
                builder.append(this.activity.getApplicationContext().getPackageName());
                int authoritySeed = KeyTable.seed();
                builder.append(KeyTable.decode(2,
                        authoritySeed * 3 % authoritySeed == 0 ? "" : MixDecoder.decode(125, 77, "")));

                photoURI = FileProvider.getUriForFile(this.activity.getApplicationContext(),
                        builder.toString(), photoFile);

                int extraSeed = KeyTable.seed();
                takePictureIntent.putExtra(KeyTable.decode(2,
                        extraSeed * 3 % extraSeed != 0 ? OffsetDecoder.decode("", 30, 20) : ""), photoURI);
            } else {
                photoURI = Uri.fromFile(photoFile);
                int extraSeed = KeyTable.seed();
                takePictureIntent.putExtra(KeyTable.decode(3,
                        extraSeed * 2 % extraSeed == 0 ? "" : MixDecoder.decode(104, 94, "")), photoURI);
            }

            // Remember the key and the photo file path until the result arrives
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences
                    (this.activity.getApplicationContext()).edit();
            int keySeed = KeyTable.seed();
            editor.putString(KeyTable.decode(4,
                    keySeed * 3 % keySeed == 0 ? "" : IndexCodec.decode(49, "")), key);
            int pathSeed = KeyTable.seed();
            editor.putString(KeyTable.decode(3,
                    pathSeed * 4 % pathSeed != 0 ? IndexCodec.decode(100, "") : ""), photoFile.getAbsolutePath());
            // commit writes synchronously, so the key and path are stored before the camera
            // activity starts; onActivityResult depends on both entries.
            editor.commit();

            // Start camera activity
            if (takePictureIntent.resolveActivity(this.activity.getPackageManager()) != null) {

                // If no activity can handle the intent, nothing starts and no callback fires,
                // though the key and path stay saved.
                this.activity.startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            // This broad catch also covers IOException from createImageFile and failures in
            // FileProvider.getUriForFile.
            listener.onError(1);
        }
    }

    /**
     * Start intent to get image from gallery.
     */
    public final void launchGalleryIntent (String key) {
        try {
            Intent pickPhoto;

            // API 33 and above uses a single intent action. Older versions set an action, a
            // category and a MIME type from KeyTable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int actionSeed = KeyTable.seed();
                pickPhoto = new Intent(KeyTable.decode(2,
                        actionSeed * 2 % actionSeed == 0 ? "" : MaskDecoder.decode(5, 49, "")));
            } else {
                int actionSeed = KeyTable.seed();
                pickPhoto = new Intent(KeyTable.decode(1,
                        actionSeed * 2 % actionSeed != 0 ? MixDecoder.decode(16, 83, "") : ""));
                int categorySeed = KeyTable.seed();
                pickPhoto.addCategory(KeyTable.decode(2,
                        categorySeed * 4 % categorySeed != 0 ? KeyTable.decode(96, "") : ""));
                int typeSeed = KeyTable.seed();
                pickPhoto.setType(KeyTable.decode(4,
                        typeSeed * 4 % typeSeed == 0 ? "" : PairDecoder.decode("", 28, 45)));
            }

            // Remember the key until the result arrives
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences
                    (this.activity.getApplicationContext()).edit();
            int keySeed = KeyTable.seed();
            // Only the key is stored for the gallery flow; the image location comes back in the
            // result intent's data Uri.
            editor.putString(KeyTable.decode(6,
                    keySeed * 5 % keySeed != 0 ? ShiftCipher.decode("", 47) : ""), key);
            editor.commit();

            // The result arrives in onActivityResult under REQUEST_CODE_GALLERY.
            this.activity.startActivityForResult(pickPhoto, REQUEST_CODE_GALLERY);
        } catch (ParseStateError e) {}
    }

    /**
     * Notify the result via the callback.
     */
    public final void notifyResult(Integer errorCode) {
        try {
            // A null code reports success and any other code reports that error. Without a
            // listener, the result is dropped.
            if (this.listener != null && errorCode == null) {
                listener.onSuccess();
            } else if (this.listener != null) {
                this.listener.onError(errorCode);
            }
        } catch (ParseStateError e) {}
    }

    /**
     * Create file for saving captured photo.
     */
    public final File createImageFile() throws IOException {
        try {
            // The file name is a KeyTable prefix plus the current time, formatted with a KeyTable
            // pattern in the default locale.
            int formatSeed = KeyTable.seed();
            String timeStamp = new SimpleDateFormat(KeyTable.decode(2,
                    formatSeed * 3 % formatSeed != 0 ? MaskDecoder.decode(72, 17, "") : "")).format(new Date());
            StringBuilder builder = new StringBuilder();
            int prefixSeed = KeyTable.seed();
            builder.append(KeyTable.decode(4, prefixSeed * 3 % prefixSeed != 0 ? MaskDecoder.decode(117, 9, "") : ""));
            builder.append(timeStamp);
            builder.append("");

            String imageFileName = builder.toString();

            File storageDir = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            int suffixSeed = KeyTable.seed();
            // File.createTempFile inserts a random part between the prefix and suffix, so two
            // captures in the same second still get distinct files. The directory is the app's
            // external pictures folder.
            File image = File.createTempFile(imageFileName,
                    KeyTable.decode(4, suffixSeed * 2 % suffixSeed == 0 ? "" : IndexCodec.decode(110, "")), storageDir);

            return image;
        } catch (ParseStateError e) {
            return null;
        }
    }

    /**
     * Copy content URI to a temporary file for processing.
     */
    public final String copyUriToTempFile(Uri original) {
        // Copies the content Uri into one fixed file inside a private app directory, so each call
        // overwrites the previous copy. It returns the absolute path, or null if an IOException
        // occurs.
        ContextWrapper cw = new ContextWrapper(this.activity.getApplicationContext());

        int dirSeed = PairDecoder.seed();
        File directory = cw.getDir(PairDecoder.decode(
                dirSeed * 3 % dirSeed != 0 ? RangeDecoder.decode(5, 107, "") : "", 3, 11), Context.MODE_PRIVATE);
        int nameSeed = PairDecoder.seed();
        File mypath = new File(directory, PairDecoder.decode(
                nameSeed * 4 % nameSeed == 0 ? "" : ShiftCodec.decode("", 27), 5, 111));

        String resultPath = null;

        try {
            FileOutputStream fos = new FileOutputStream(mypath);

            InputStream is = this.activity.getContentResolver().openInputStream(original);
            int read = 0;
            byte[] bytes = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((read = is.read(bytes)) != -1) {
                fos.write(bytes, 0, read);
            }
            fos.flush();
            fos.close();

            resultPath = mypath.getAbsolutePath();
        } catch (IOException e) {}

        return resultPath;
    }

    /**
     * Delete the file at the given path.
     */
    public final void deleteFile(String path) {
        // A null path is ignored, and the result of File.delete is not checked, so a missing file
        // is not an error.
        if (path != null) {
            try {
                File file = new File(path);
                file.delete();
            } catch (ParseStateError e) {

            }
        }
    }

    /**
     * Clear saved path from preferences and delete file.
     */
    public final void clearSavedPath(String path) {
        try {
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences
                    (this.activity.getApplicationContext()).edit();
            // Putting null removes the preference entry named by OffsetDecoder; apply writes it
            // asynchronously. The file at path is deleted afterwards.
            int seed = OffsetDecoder.seed();
            e.putString(OffsetDecoder.decode(seed * 4 % seed != 0 ? PairDecoder.decode("", 48, 92) : "", 84, 2), null);
            e.apply();

            deleteFile(path);
        } catch (ParseStateError e) {

        }
    }

    /**
     * Get rotation angle from ExifInterface.
     */
    public final int getOrientation(ExifInterface exifInterface) {
        try {
            int seed = RangeDecoder.seed();
            // A missing orientation attribute counts as ORIENTATION_NORMAL.
            String orientString = exifInterface.getAttribute(RangeDecoder.decode(50, 4,
                    seed * 3 % seed == 0 ? "" : OffsetDecoder.decode("", 32, 96)));
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;

            int rotationAngle = 0;
            // Only the three rotation constants map to angles; normal, mirrored, transposed and
            // unknown orientations all give 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }

            return rotationAngle;
        } catch (ParseStateError e) {
            return 0;
        }
    }

    /**
     * Get orientation from input stream (Android 7+).
     */
    public final int getOrientationFromStream(InputStream input) throws IOException {
        try {
            // Reads EXIF from a stream; scheduleDecode calls this only on API 24 and above and
            // uses a temporary file copy on older versions.
            ExifInterface exifInterface = new ExifInterface(input);
            return getOrientation(exifInterface);
        } catch (ParseStateError e) {
            return 0;
        }
    }

    /**
     * Get orientation from file path.
     */
    public final int getOrientationFromPath(String path) throws IOException {
        try {
            // Reads EXIF from a file path; used for camera files, resolved gallery paths and the
            // temporary copy made for older versions.
            ExifInterface exifInterface = new ExifInterface(path);
            return getOrientation(exifInterface);
        } catch (ParseStateError e) {
            return 0;
        }
    }

    /**
     * Async task for decoding and saving the bitmap.
     */
    public class DecodeTask extends AsyncTask<Object, Void, String> {

        /**
         * Selects the cleanup in handleResult and handleCancelled: only camera requests delete
         * their file.
         */
        public int requestCode;
        /**
         * scheduleDecode passes the caller key here, and it becomes the first argument of every
         * storage save call.
         */
        public String fileName;
        /**
         * The file path of the image. It is null for gallery picks that did not resolve to a path,
         * in which case data is read instead.
         */
        public String path;
        /**
         * inWidth and inHeight are the target sizes in the image's stored, unrotated orientation,
         * because rotation happens after scaling.
         */
        public int inWidth;
        public int inHeight;
        public int rotation;
        public Uri data;

        public DecodeTask(int requestCode, String fileName, String path,
                         int inWidth, int inHeight, int rotation, Uri data) {
            this.requestCode = requestCode;
            this.fileName = fileName;
            this.path = path;
            this.inWidth = inWidth;
            this.inHeight = inHeight;
            this.rotation = rotation;
            this.data = data;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                boolean success = false;

                // The params order must match executeOnExecutor in scheduleDecode: maxWidth,
                // maxHeight, quality, brand.
                Integer maxWidth = (Integer) params[0];
                Integer maxHeight = (Integer) params[1];
                Integer quality = (Integer) params[2];
                String brand = (String) params[3];

                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap decoded = null;

                // When any setting survives, the full image is decoded and scaled to the target,
                // turned by brand-dependent rules and saved with the quality. Otherwise a two-pass
                // decode with inSampleSize is used. Size limits that only the device imposed are
                // null by now, so they take the second path.
                if (maxHeight != null || maxWidth != null || quality != null || brand != null) {
                    options.inJustDecodeBounds = false;

                    // A content Uri takes precedence over a file path.
                    if (this.data != null) {
                        decoded = BitmapFactory.decodeStream(PhotoPicker.getActivity(PhotoPicker.this).getContentResolver().
                                openInputStream(this.data), new Rect(), options);
                    } else if (this.path != null) {
                        decoded = BitmapFactory.decodeFile(this.path, options);
                    }

                    if (decoded != null) {
                        if (maxHeight != null || maxWidth != null) {
                            // Scaling happens only when a size limit is set; with only quality or
                            // brand set, the decoded size is kept.
                            decoded = Bitmap.createScaledBitmap(decoded, this.inWidth, this.inHeight, false);
                        }
                        if (this.rotation != 0) {
                            // For 90, the image turns 90 when the brand matches the first name and
                            // the target is landscape. It also turns 90 when the brand does not
                            // match the second name or the target is not landscape. Otherwise it
                            // stays unrotated.
                            if (this.rotation == 90) {
                                int seed = ShiftCipher.seed();
                                if (ShiftCipher.decode(seed * 2 % seed != 0 ? OffsetCodec.decode("", 17, 121) : "", 2)
                                        .equalsIgnoreCase(brand) && this.inWidth > this.inHeight) {
                                    decoded = rotateBitmap(decoded, 90);
                                } else {
                                    int otherSeed = ShiftCipher.seed();
                                    if (!ShiftCipher.decode(otherSeed * 2 % otherSeed != 0 ? KeyTable.decode(63, "") : "", 2)
                                            .equalsIgnoreCase(brand) || this.inWidth <= this.inHeight) {
                                        decoded = rotateBitmap(decoded, 90);
                                    }
                                }
                            } else if (this.rotation == 270) {
                                // For 270, the image turns 270 when the brand matches and the
                                // target is landscape, or when the second name does not match or
                                // the target is not landscape. Otherwise it turns 180.
                                int seed = ShiftCipher.seed();
                                if (ShiftCipher.decode(seed * 5 % seed == 0 ? "" : ShiftCipher.decode("", 113), 1)
                                        .equalsIgnoreCase(brand) && this.inWidth > this.inHeight) {
                                    decoded = rotateBitmap(decoded, 270);
                                } else {
                                    int otherSeed = ShiftCipher.seed();
                                    if (!ShiftCipher.decode(otherSeed * 2 % otherSeed == 0 ? "" : MaskDecoder.decode(81, 57, ""), 5)
                                            .equalsIgnoreCase(brand) || this.inWidth <= this.inHeight) {
                                        decoded = rotateBitmap(decoded, 270);
                                    } else {
                                        decoded = rotateBitmap(decoded, 180);
                                    }
                                }
                            } else if (this.rotation == 180) {
                                // For 180, a matching brand with a landscape target turns 270,
                                // another match with a portrait target turns 90, and everything
                                // else turns 180.
                                int seed = ShiftCipher.seed();
                                if (ShiftCipher.decode(seed * 4 % seed != 0 ? OffsetDecoder.decode("", 16, 124) : "", 5)
                                        .equalsIgnoreCase(brand) && this.inWidth > this.inHeight) {
                                    decoded = rotateBitmap(decoded, 270);
                                } else {
                                    int otherSeed = ShiftCipher.seed();
                                    if (ShiftCipher.decode(otherSeed * 4 % otherSeed != 0 ? ShiftCodec.decode("", 65) : "", 2)
                                            .equalsIgnoreCase(brand) && this.inWidth < this.inHeight) {
                                        decoded = rotateBitmap(decoded, 90);
                                    } else {
                                        decoded = rotateBitmap(decoded, 180);
                                    }
                                }
                            }
                        } else {
                            // With no EXIF rotation, some brands still get a turn: 90 for a
                            // landscape target and 270 for a portrait target. Square or
                            // non-matching images stay unrotated.
                            int seed = ShiftCipher.seed();
                            if (ShiftCipher.decode(seed * 2 % seed != 0 ? RangeDecoder.decode(12, 25, "") : "", 5)
                                    .equalsIgnoreCase(brand) && this.inWidth > this.inHeight) {
                                decoded = rotateBitmap(decoded, 90);
                            } else {
                                int otherSeed = ShiftCipher.seed();
                                if (ShiftCipher.decode(otherSeed * 4 % otherSeed != 0 ? MixDecoder.decode(43, 98, "") : "", 3)
                                        .equalsIgnoreCase(brand) && this.inWidth < this.inHeight) {
                                    decoded = rotateBitmap(decoded, 270);
                                }
                            }
                        }

                        if (quality == null) {
                            // An unset quality is passed as 0 next to the fixed 100; how storage
                            // treats these values is decided by saveBitmap.
                            quality = 0;
                        }

                        int saveSeed = ShiftCipher.seed();
                        success = ServiceContainer.storageApi().saveBitmap(this.fileName, decoded,
                                ShiftCipher.decode(saveSeed * 4 % saveSeed == 0 ? "" : OffsetCodec.decode("", 44, 68), 5),
                                Bitmap.CompressFormat.JPEG, 100, quality);
                    }

                    // A missing bitmap or a failed save cancels the task. AsyncTask then calls
                    // onCancelled instead of onPostExecute, which reports error 1.
                    if (!success) {
                        cancel(true);
                    }
                } else {
                    // First pass: reads only the bounds so calculateInSampleSize can choose a
                    // power-of-two style reduction without allocating pixels.
                    options.inJustDecodeBounds = true;

                    if (this.data != null) {
                        BitmapFactory.decodeStream(PhotoPicker.getActivity(PhotoPicker.this).getContentResolver().openInputStream(this.data), new Rect(), options);
                    } else if (this.path != null) {
                        BitmapFactory.decodeFile(this.path, options);
                    }

                    int result = ServiceContainer.imageLimits().calculateInSampleSize(options, this.inWidth, this.inHeight);

                    // Fresh options prevent inJustDecodeBounds from carrying over, so the second
                    // pass returns a real bitmap.
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = result;

                    decoded = null;

                    if (this.data != null) {
                        decoded = BitmapFactory.decodeStream(PhotoPicker.getActivity(PhotoPicker.this).getContentResolver().
                                openInputStream(this.data), new Rect(), options);
                    } else if (this.path != null)
                        decoded = BitmapFactory.decodeFile(this.path, options);

                    if (decoded != null) {
                        // Unrotated images go through saveBitmapAs. Rotated ones are turned by the
                        // EXIF angle and saved as JPEG at 100.
                        if (this.rotation == 0) {
                            int seed = ShiftCipher.seed();
                            ServiceContainer.storageApi().saveBitmapAs(this.fileName, decoded,
                                    ShiftCipher.decode(seed * 4 % seed != 0 ? ShiftCipher.decode("", 95) : "", 3));
                        } else {
                            options.inMutable = true;
                            options.inBitmap = decoded;

                            decoded = rotateBitmap(decoded, this.rotation);

                            if (decoded != null) {
                                int seed = ShiftCipher.seed();
                                ServiceContainer.storageApi().saveBitmapCompressed(this.fileName, decoded,
                                        ShiftCipher.decode(seed * 3 % seed != 0 ? MixDecoder.decode(57, 97, "") : "", 2),
                                        Bitmap.CompressFormat.JPEG, 100);
                            } else {
                                // A null result from rotateBitmap cancels the task so the caller
                                // receives error 1.
                                cancel(true);
                            }
                        }
                    } else {
                        cancel(true);
                    }
                }
            } catch (IOException e) {
                // IOException, for example when the content Uri can no longer be opened, cancels
                // the task.
                cancel(true);
            } catch (ParseStateError e) {
                return null;
            }

            // Returning the path lets handleResult and handleCancelled delete a camera file; for
            // gallery requests it is returned but not deleted.
            return this.path;
        }

        @Override
        public void onPostExecute(String result) {
            handleResult(result);
        }

        @Override
        public void onCancelled(String result) {
            handleCancelled(result);
        }

        /**
         * Camera captures are cleaned up (preference entry removed, file deleted) before error 1
         * is reported.
         */
        public void handleCancelled (String result) {
            try {
                if (requestCode == REQUEST_CODE_CAMERA) {
                    clearSavedPathFor(PhotoPicker.this, result);
                }

                reportResultFor(PhotoPicker.this, 1);
            } catch (ParseStateError e) {

            }
        }

        /**
         * Camera captures are cleaned up in the same way after a normal finish, then success is
         * reported with a null error code.
         */
        public void handleResult (String result) {
            try {
                if (requestCode == REQUEST_CODE_CAMERA) {
                    clearSavedPathFor(PhotoPicker.this, result);
                }

                reportResultFor(PhotoPicker.this, null);
            } catch (ParseStateError e) {}
        }
    }

    /**
     * Handle activity result from camera or gallery.
     */
    public void onActivityResult(int requestCode, int resultCode, Object data) {
        // Other request codes are ignored, so the host can forward every activity result here.
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                    this.activity.getApplicationContext());
            int keySeed = IndexCodec.seed();
            String key = pref.getString(IndexCodec.decode(4,
                    keySeed * 2 % keySeed == 0 ? "" : MixDecoder.decode(5, 89, "")), null);

            // Camera result: RESULT_OK schedules decoding of the saved file path, RESULT_CANCELED
            // reports 102 and cleans up, and other result codes do nothing.
            if (requestCode == REQUEST_CODE_CAMERA) {
                int pathSeed = IndexCodec.seed();
                String path = pref.getString(IndexCodec.decode(2,
                        pathSeed * 2 % pathSeed != 0 ? MixDecoder.decode(75, 84, "") : ""), null);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        scheduleDecode(key, path, null, REQUEST_CODE_CAMERA);
                    } catch (FileNotFoundException e) {
                        // Image has been captured but couldn't be found on device.
                        notifyResult(1);
                    } catch (IOException e) {
                        // For a general IOException, the captured file is also deleted. A
                        // FileNotFoundException only reports 1, since there is no file to remove.
                        notifyResult(1);
                        clearSavedPath(path);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    notifyResult(102);
                    clearSavedPath(path);
                }
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                // A gallery result without data counts as a cancel, code 102.
                if (data == null) {
                    notifyResult(102);
                    return;
                }

                try {
                    // The cast assumes the host passes the result Intent as data.
                    scheduleDecode(key, null, (Intent) data, REQUEST_CODE_GALLERY);

                    // Clear the stored preference entry
                    SharedPreferences.Editor editor = pref.edit();
                    int clearSeed = IndexCodec.seed();
                    // The stored key entry is removed as soon as the task is queued, whatever the
                    // task's outcome; the task already holds the key.
                    editor.putString(IndexCodec.decode(3,
                            clearSeed * 5 % clearSeed != 0 ? OffsetCodec.decode("", 33, 28) : ""), null);
                    editor.commit();
                } catch (FileNotFoundException e) {
                    notifyResult(1);
                } catch (IOException e) {
                    notifyResult(1);
                }
            }
        }
    }

    /**
     * Schedule the decoding and saving of the bitmap.
     */
    public final void scheduleDecode(String key, String photoPath, Intent data,
                                final int requestCode) throws IOException {
        // Measures the image, finds its rotation, derives target sizes from the settings and the
        // device limits, and starts a DecodeTask. Errors from opening or reading the image
        // propagate as IOException to onActivityResult.
        Uri imageUri = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        String path = photoPath;

        // For gallery picks, the content resolver is queried for a file path column; when that is
        // unavailable, path falls back to photoPath, which is null for gallery calls.
        if (requestCode == REQUEST_CODE_GALLERY) {
            imageUri = data.getData();

            // Get the Uri of the selected file and the filePath
            int projectionSeed = KeyTable.seed();
            String[] filePathColumn = {KeyTable.decode(2,
                    projectionSeed * 4 % projectionSeed == 0 ? "" : KeyTable.decode(107, ""))};
            Cursor cursor = this.activity.getContentResolver().query(imageUri, filePathColumn, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnSeed = KeyTable.seed();
                    int columnIndex = cursor.getColumnIndex(KeyTable.decode(3,
                            columnSeed * 5 % columnSeed == 0 ? "" : MaskDecoder.decode(21, 25, "")));

                    try {
                        path = cursor.getString(columnIndex);
                    } catch (IllegalStateException e) {
                        path = null;
                    }
                }
                cursor.close();

                if (path == null) {
                    path = photoPath;
                }
            }
        }

        // Gallery bounds are read through a file descriptor even when a path was resolved; camera
        // bounds are read from the file.
        if (requestCode == REQUEST_CODE_GALLERY) {
            ParcelFileDescriptor parcelFileDescriptor = this.activity.getContentResolver().openFileDescriptor(imageUri, "");
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), new Rect(), options);
            parcelFileDescriptor.close();
        } else if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }

        // After a bounds-only decode, BitmapFactory leaves outWidth and outHeight at -1 when the
        // image could not be read.
        int height = options.outHeight;
        int width = options.outWidth;
        int rotation = 0;

        // Rotation comes from the Uri when no path exists, and from the path otherwise. Having
        // neither throws FileNotFoundException, which onActivityResult reports as 1.
        if (path == null && imageUri != null) {
            InputStream inputStream = this.activity.getContentResolver().openInputStream(imageUri);

            if (Build.VERSION.SDK_INT >= 24) {
                rotation = getOrientationFromStream(inputStream);
            } else {
                String tempPath = copyUriToTempFile(imageUri);

                rotation = getOrientationFromPath(tempPath);

                deleteFile(tempPath);
            }
        } else if (path != null) {
            rotation = getOrientationFromPath(path);
        } else {
            throw new FileNotFoundException();
        }

        // Stored sizes are pre-rotation, so a 90 or 270 EXIF angle swaps them. For example,
        // 4000x3000 at 90 becomes width 3000 and height 4000 for the limit checks.
        boolean swap = (rotation == 90 || rotation == 270);

        int brandSeed = KeyTable.seed();
        // Two brands force a swap regardless of EXIF: the first when the image is landscape and
        // the second when it is portrait.
        if (KeyTable.decode(2, brandSeed * 4 % brandSeed == 0 ? "" : ShiftCipher.decode("", 44))
                .equalsIgnoreCase(this.brand) && width > height) {
            swap = true;
        } else {
            int otherBrandSeed = KeyTable.seed();
            if (KeyTable.decode(5, otherBrandSeed * 5 % otherBrandSeed == 0 ? "" : IndexCodec.decode(118, ""))
                    .equalsIgnoreCase(this.brand) && width < height) {
                swap = true;
            }
        }

        if (swap) {
            int tmp = height;
            height = width;
            width = tmp;
        }

        // Limits that were not set by the settings are cleared again before decoding
        boolean hadMaxWidth = this.maxWidth != null;
        // hadMaxWidth and hadMaxHeight record which limits came from the settings, so the limits
        // forced by device sizes below can be removed before the task starts.
        boolean hadMaxHeight = this.maxHeight != null;

        // A limit above the device maximum is clamped to it; this clamped value stays in the field
        // until the next parseSettings.
        if (this.maxWidth != null &&
                this.maxWidth.intValue() > ServiceContainer.imageLimits().getMaxWidth()) {
            this.maxWidth = Integer.valueOf(ServiceContainer.imageLimits().getMaxWidth());
        }

        if (this.maxHeight != null &&
                this.maxHeight.intValue() > ServiceContainer.imageLimits().getMaxHeight()) {
            this.maxHeight = Integer.valueOf(ServiceContainer.imageLimits().getMaxHeight());
        }

        int sw = ServiceContainer.imageLimits().getMaxWidth();
        int sh = ServiceContainer.imageLimits().getMaxHeight();

        // When the image exceeds the device limits, only one limit is kept, chosen by which device
        // limit is larger. For example, sw 2048, sh 4096 and an image of 3000x5000 give maxWidth
        // 2048 and maxHeight null. An existing maxWidth is kept.
        if (height > sh || width > sw) {
            if (sh > sw) {
                if (this.maxWidth == null) {
                    this.maxWidth = Integer.valueOf(sw);
                }

                this.maxHeight = null;
            } else {
                if (this.maxHeight == null) {
                    this.maxHeight = Integer.valueOf(sh);
                }

                this.maxWidth = null;
            }
        }

        if (this.maxWidth != null ||
                this.maxHeight != null) {
            // Landscape with maxWidth: for 4000x3000 and maxWidth 2000, the scale factor is 2, so
            // height becomes (int)(1500 + 0.5) = 1500 and width becomes 2000. Adding 0.5 before
            // the cast rounds to the nearest pixel.
            if (width > height) {
                if (this.maxWidth != null) {
                    if (this.maxWidth.intValue() < width) {
                        // Landscape format, limited by width.
                        float scaleFactor = ((Number) width).floatValue() /
                                ((Number) this.maxWidth.intValue()).floatValue();
                        float calculatedValue = ((Number) height).floatValue() / scaleFactor;
                        calculatedValue = calculatedValue + 0.5f;

                        // Downsample max width.
                        width = this.maxWidth.intValue();
                        height = (int) calculatedValue;
                    }
                } else {
                    // Landscape format, limited by height.
                    if (this.maxHeight.intValue() < height) {
                        // Landscape with only maxHeight: for 4000x3000 and maxHeight 1000, width
                        // becomes (int)(1000 / 3000 * 4000 + 0.5) = 1333 and height becomes 1000.
                        float calculatedValue = ((Number) this.maxHeight.intValue()).floatValue() /
                                ((Number) height).floatValue() * ((Number) width).floatValue();
                        calculatedValue = calculatedValue + 0.5f;

                        width = (int) calculatedValue;
                        // Downsample max height.
                        height = this.maxHeight.intValue();
                    }
                }
            } else if (height > width) {
                if (this.maxHeight != null) {
                    // Portrait format, limited by height.
                    if (this.maxHeight.intValue() < height) {
                        // Portrait with maxHeight: for 3000x4000 and maxHeight 2000, the factor is
                        // 2, so width becomes 1500 and height becomes 2000.
                        float scaleFactor = ((Number) height).floatValue() /
                                ((Number) this.maxHeight.intValue()).floatValue();
                        float calculatedValue = ((Number) width).floatValue() / scaleFactor;
                        calculatedValue = calculatedValue + 0.5f;

                        width = (int) calculatedValue;
                        // Downsample max height.
                        height = this.maxHeight.intValue();
                    }
                } else {
                    // Portrait format, limited by width.
                    if (this.maxWidth.intValue() < width) {
                        // Portrait with only maxWidth: for 3000x4000 and maxWidth 1000, height
                        // becomes (int)(1000 / 3000 * 4000 + 0.5) = 1333 and width becomes 1000.
                        float calculatedValue = ((Number) this.maxWidth.intValue()).floatValue() /
                                ((Number) width).floatValue() * ((Number) height).floatValue();
                        calculatedValue = calculatedValue + 0.5f;

                        height = (int) calculatedValue;
                        // Downsample max width.
                        width = this.maxWidth.intValue();
                    }
                }
            } else if (width == height) {
                if (this.maxWidth != null &&
                        this.maxHeight != null) {
                    // For square images with both limits set, the smaller limit is copied into
                    // both fields; this change persists in the settings until the next
                    // parseSettings.
                    if (this.maxWidth.intValue() < this.maxHeight.intValue()) {
                        this.maxHeight = this.maxWidth;
                    } else {
                        this.maxWidth = this.maxHeight;
                    }
                    if (width > this.maxWidth.intValue()) {
                        width = this.maxWidth.intValue();
                        height = width;
                    }
                } else {
                    Integer ref = null;

                    if (this.maxWidth != null) {
                        ref = this.maxWidth;
                    } else if (this.maxHeight != null) {
                        ref = this.maxHeight;
                    }

                    // ref cannot be null here, because the enclosing check requires at least one
                    // limit.
                    if (width > ref.intValue()) {
                        width = ref.intValue();
                        height = width;
                    }
                }
            }
        }

        // Limits that were not in the settings are cleared. DecodeTask therefore receives null for
        // them and takes its inSampleSize path with the dimensions computed above.
        if (!hadMaxWidth) {
            this.maxWidth = null;
        }
        if (!hadMaxHeight) {
            this.maxHeight = null;
        }

        if (swap) {
            // When swapped, the dimensions are passed back in stored order (height as inWidth),
            // because DecodeTask scales before rotating. The key is passed as the task's fileName.
            new DecodeTask(requestCode, key, path, height, width, rotation, imageUri).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, this.maxWidth, this.maxHeight, this.quality, this.brand);
        } else {
            new DecodeTask(requestCode, key, path, width, height, rotation, imageUri).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, this.maxWidth, this.maxHeight, this.quality, this.brand);
        }
    }

    /**
     * Clear saved path for the given instance.
     */
    public static void clearSavedPathFor(PhotoPicker instance, String path) {
        try {
            // Static bridge used by DecodeTask to clean up on this instance.
            instance.clearSavedPath(path);
        } catch (ParseStateError e) {}
    }

    /**
     * Notify result for the given instance.
     */
    public static void reportResultFor(PhotoPicker instance, Integer errorCode) {
        try {
            // Static bridge used by DecodeTask to report through this instance's listener.
            instance.notifyResult(errorCode);
        } catch (ParseStateError e) {}
    }

    /**
     * Open the camera for the given instance.
     */
    public static void startCameraFor(PhotoPicker instance, String key) {
        try {
            // Static bridge used by the camera permission callback to open the camera.
            instance.startCameraCapture(key);
        } catch (ParseStateError e) {

        }
    }

    /**
     * Get listener reference for static access.
     */
    public static LoadCallback getListener(PhotoPicker instance) {
        return instance.listener;
    }

    /**
     * Get activity reference for static access.
     */
    public static Activity getActivity(PhotoPicker instance) {
        return instance.activity;
    }

    /**
     * Pad string on left with specified character.
     */
    public static String padLeft(String input, char padChar, int length) {
        // Prepends padChar until the length is reached, so padLeft("7", '0', 3) gives "007". An
        // input already at or above length comes back unchanged.
        try {
            String result = input;

            while (result.length() < length) {
                result = padChar + result;
            }

            return result;
        } catch (ParseStateError e) {
            return null;
        }
    }

    /**
     * Pad string on left with zeros.
     */
    public static String padWithZeros(String str, int length) {
        try {
            // Zero-padding shortcut: padWithZeros("42", 5) gives "00042".
            return padLeft(str, '0', length);
        } catch (ParseStateError e) {
            return null;
        }
    }
}
