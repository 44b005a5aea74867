package com.salesforce.marketingcloud.location;

/** A stored position: latitude and longitude in degrees. */
public final class LatLon {

  private final double latitude;
  private final double longitude;

  public LatLon(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double latitude() {
    return latitude;
  }

  public double longitude() {
    return longitude;
  }
}
