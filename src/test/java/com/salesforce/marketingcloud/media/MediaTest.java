/*
 * Tests two media helpers. DiskCache stores a stream's bytes under a key string and returns them
 * as a stream, null for a key it lacks or has removed. RequestHandler computes a BitmapFactory
 * sample size and returns no bitmap options for a request built without a target size.
 */
package com.salesforce.marketingcloud.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.salesforce.marketingcloud.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Images: the disk cache keeps what it is given under its key, and a large image is sampled down to its target. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

  @Test
  public void diskCacheKeepsAndDropsByKey() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The cache directory is a subdirectory of the app cache, so the test does not touch other
    // cached files.
    DiskCache cache = new DiskCache(new File(context.getCacheDir(), "media-test"));
    byte[] bytes = {1, 2, 3, 4};
    // The cache reads the whole stream, and the key is used only as a lookup string.
    cache.put("https://example.invalid/a.png", new ByteArrayInputStream(bytes));
    InputStream in = cache.get("https://example.invalid/a.png");
    assertArrayEquals(bytes, IoUtils.readBytes(in));
    // The returned stream is opened by the cache, so the caller closes it.
    in.close();
    assertNull(cache.get("https://example.invalid/b.png"));
    cache.remove("https://example.invalid/a.png");
    assertNull(cache.get("https://example.invalid/a.png"));
  }

  @Test
  public void requestWithTargetSizeSamplesTheImage() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // For sizes 100 by 50 and 400 by 300 the sample size is 4, and a sample size of 4 decodes each
    // side at a quarter: 400 by 300 becomes 100 by 75.
    RequestHandler.calculateInSampleSize(100, 50, 400, 300, options);
    assertEquals(4, options.inSampleSize);
    // The request is built without a target size, so there is nothing to sample toward.
    ParseException2 unsized = new ParseException2.Builder(android.net.Uri.parse("x://y")).build();
    assertNull(RequestHandler.createBitmapOptions(unsized));
  }
}
