/*
 * Holds a region's description, fixed once in the constructor, plus one mutable flag for whether
 * the device is inside, which RegionHelper.isFlagSet reads.
 */
package com.salesforce.marketingcloud.messages;

import com.salesforce.marketingcloud.location.LatLon;

import java.util.Collections;
import java.util.List;

/** A geofence or beacon region and the messages linked to it, as the region table stores it. */
public final class Region {

  private final String id;
  private final LatLon center;
  private final int radius;
  private final String proximityUuid;
  private final int major;
  private final int minor;
  private final String description;
  private final String name;
  private final int regionType;
  private final List<Message> messages;
  /**
   * This is the only non-final field; the constructor does not set it, so it stays false until
   * setInside is called.
   */
  private boolean inside;

  /**
   * Any field except messages may be null or zero; RegionHelper.createRegion builds a region with
   * only a center and a radius.
   */
  public Region(String id, LatLon center, int radius, String proximityUuid, int major, int minor,
      String description, String name, int regionType, List<Message> messages) {
    this.id = id;
    this.center = center;
    this.radius = radius;
    this.proximityUuid = proximityUuid;
    this.major = major;
    this.minor = minor;
    this.description = description;
    this.name = name;
    this.regionType = regionType;
    // A null list becomes the shared empty list, so messages() never returns null, and that empty
    // list cannot be modified.
    this.messages = messages == null ? Collections.<Message>emptyList() : messages;
  }

  public String id() {
    return id;
  }

  public LatLon center() {
    return center;
  }

  public int radius() {
    return radius;
  }

  public String proximityUuid() {
    return proximityUuid;
  }

  public int major() {
    return major;
  }

  public int minor() {
    return minor;
  }

  public String description() {
    return description;
  }

  public String name() {
    return name;
  }

  public int regionType() {
    return regionType;
  }

  public List<Message> messages() {
    return messages;
  }

  /** Whether the device is inside the region (kept with the region's row). */
  public boolean isInside() {
    return inside;
  }

  public void setInside(boolean inside) {
    this.inside = inside;
  }
}
