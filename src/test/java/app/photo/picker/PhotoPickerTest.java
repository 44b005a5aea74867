package app.photo.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import app.core2.AppSession;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 4 of issue 9. Nothing in the program creates the picker yet, so the test creates it on an activity once the
 * session has handed on its services (initSdk). The EXIF orientation is read under a hidden tag name, which is ""
 * while the strings stay hidden, so the picture keeps its stored orientation.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    private final List<Integer> heard = new ArrayList<>();
    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onSuccess() {
            heard.add(0);
        }

        @Override
        public void onError(int code) {
            heard.add(code);
        }
    };

    private PhotoPicker picker() {
        AppSession.getInstance().initSdk();
        return new PhotoPicker(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static File jpegTurnedRight(Activity activity) throws Exception {
        File image = new File(activity.getCacheDir(), "taken.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(image.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return image;
    }

    /** The gallery's answer is read up to the file mode, a hidden string, that the content resolver refuses. */
    @Test
    public void theGallerysAnswerStopsAtTheHiddenFileMode() throws Exception {
        PhotoPicker picker = picker();
        picker.preload("photo", null, callback);
        ShadowActivity.IntentForResult asked = shadowOf(picker.activity).getNextStartedActivityForResult();
        assertNotNull(asked);
        Intent answer = new Intent().setData(Uri.fromFile(jpegTurnedRight(picker.activity)));
        try {
            picker.onActivityResult(asked.requestCode, Activity.RESULT_OK, answer);
            fail("the file mode is hidden");
        } catch (IllegalArgumentException e) {
            assertEquals("scheduleDecode", pickerFrame(e).getMethodName());
        }
        picker.onActivityResult(asked.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(102), heard);
    }

    /** A taken picture is decoded in the background, saved under the page's key and the listener hears success. */
    @Test
    public void aTakenPictureIsSavedUnderItsKey() throws Exception {
        PhotoPicker picker = picker();
        picker.listener = callback;
        picker.scheduleDecode("photo", jpegTurnedRight(picker.activity).getAbsolutePath(), null, 1331);
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(0), heard);
        byte[] saved = AppSession.getInstance().getNetwork().readBytes("photo");
        assertNotNull(saved);
        Bitmap image = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(40, image.getWidth());
        assertEquals(20, image.getHeight());
    }

    private static StackTraceElement pickerFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(PhotoPicker.class.getName())) {
                return frame;
            }
        }
        throw new AssertionError(e);
    }
}
