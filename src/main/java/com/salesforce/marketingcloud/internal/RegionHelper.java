package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.messages.Region;

/** Helpers of the region table: the inside flag of a region, and the region around the device's last position. */
public final class RegionHelper {

  private RegionHelper() {
  }

  public static boolean isFlagSet(Region region) {
    return region.isInside();
  }

  /** The geofence around the device's last known position, of the given radius in metres. */
  public static Region createRegion(LatLon center, int radius) {
    return new Region(null, center, radius, null, 0, 0, null, null, 0, null);
  }
}
