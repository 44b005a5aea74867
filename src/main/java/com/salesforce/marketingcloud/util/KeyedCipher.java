package com.salesforce.marketingcloud.util;

import android.content.Context;

/** The cipher of the legacy store: keyed by its database name, its password and the device's key. */
public class KeyedCipher extends Cipher2 {

  public KeyedCipher(Context context, String databaseName, String password, String deviceKey) {
    super(databaseName + '\n' + password + '\n' + deviceKey);
  }
}
