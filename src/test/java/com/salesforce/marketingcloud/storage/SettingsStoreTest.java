/*
 * Checks that SettingsStore.Default returns a put value unchanged while the preference file behind
 * it holds something else. It also checks that a Cipher2 built from another id throws
 * GeneralSecurityException on text sealed by the first, and that after clear only the supplied
 * default comes back.
 */
package com.salesforce.marketingcloud.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.salesforce.marketingcloud.util.Cipher2;

import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Encrypted store: settings read back through their cipher, and a text sealed under another key is refused. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

  @Test
  public void settingsAreSealedUnderTheStoreKey() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Cipher2 cipher = new Cipher2("app-1");
    SettingsStore settings = new SettingsStore.Default(context, cipher, "settings-test");
    settings.put("contact", "c-42");
    assertEquals("c-42", settings.get("contact", null));
    // Reads the file the store writes, named "settings-test" plus "_settings", straight from
    // SharedPreferences, so any value other than the plain "c-42" shows the store wrote a
    // different form.
    assertNotEquals("c-42", context.getSharedPreferences("settings-test_settings", Context.MODE_PRIVATE)
        .getString("contact", null));

    String sealed = cipher.encrypt("c-42");
    assertThrows(GeneralSecurityException.class, () -> new Cipher2("app-2").decrypt(sealed));
    settings.clear();
    assertEquals("none", settings.get("contact", "none"));
  }
}
