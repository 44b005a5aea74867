package com.salesforce.marketingcloud.util;

import android.content.Context;
import android.os.Build;

/** What the SDK reports of the device: its maker, model and Android release. */
public final class DeviceInfoProvider {

  private DeviceInfoProvider() {
  }

  public static String getDeviceInfo(Context context) {
    return Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.VERSION.RELEASE;
  }
}
