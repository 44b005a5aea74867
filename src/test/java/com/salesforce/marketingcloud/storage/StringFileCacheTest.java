/*
 * Checks that a value set through StringFileCache is read back by the same instance and by a fresh
 * instance over the same preferences and id, so the value must have reached storage. The first
 * cache's single-thread executor is shut down and awaited before the second cache is built, so any
 * write it queued has finished before the second read.
 */
package com.salesforce.marketingcloud.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.internal.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local store: a value set in the file cache is read back by the next cache over the same file. */
@RunWith(RobolectricTestRunner.class)
public class StringFileCacheTest {

  @Test
  public void valueOutlivesTheCache() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = context.getSharedPreferences("file-cache-test", Context.MODE_PRIVATE);
    ExecutorService writer = Executors.newSingleThreadExecutor();
    StringFileCache cache = new StringFileCache(context, preferences, "app-1", new TaskExecutor(writer, writer));
    // Before any set, get returns the fallback it is given.
    assertEquals("none", cache.get("none"));
    cache.set("token-1");
    assertEquals("token-1", cache.get("none"));
    writer.shutdown();
    assertTrue(writer.awaitTermination(5, TimeUnit.SECONDS));

    ExecutorService second = Executors.newSingleThreadExecutor();
    assertEquals("token-1", new StringFileCache(context, preferences, "app-1", new TaskExecutor(second, second)).get("none"));
  }
}
