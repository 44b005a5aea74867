/*
 * Uses the ResourceBridge singleton as the service container's storage. An image is written as a
 * PNG file and found again by name, then a string value is stored and read back under a page's
 * context and a numeric slot. The first assertion requires the bridge to already be the
 * container's storage when the test starts.
 */
package app.bridge8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.configuration.ConfigurationPage;
import app.core2.ValueConverter;
import app.core3.AppContext;
import app.core3.ServiceContainer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7 of issue 4: the files and values of a page through the resource bridge, as the started session hands it to the
 * services' container as their storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceBridgeTest {

    @Test
    public void savesAnImageUnderItsNameAndKeepsAPagesValues() {
        assertSame(ResourceBridge.getInstance(), ServiceContainer.getStorage());
        ResourceBridge bridge = ResourceBridge.getInstance();

        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        assertTrue(bridge.saveBitmap("Photo.png", image, "images", Bitmap.CompressFormat.PNG, 0, 100));
        // The image is saved as Photo.png but looked up as photo.png, and the lookup must still
        // return a path to a file that decodes to the 3-pixel-wide image.
        String path = bridge.readName("photo.png");
        assertNotNull(path);
        assertTrue(new File(path).isFile());
        assertEquals(3, BitmapFactory.decodeFile(path).getWidth());

        ConfigurationPage page = new ConfigurationPage(null, "home", null);
        AppContext context = ValueConverter.toSafeValue(page);
        // ValueConverter turns the page into an AppContext, and the same context with slot 7 must
        // give back the string 42 just as it was put.
        bridge.putIntValue(context, 7, "42");
        assertEquals("42", bridge.getValueForContext(context, 7));
    }

}
