/*
 * Carries one device registration as a set of fixed values, except for the row id, which is
 * assigned after construction through setId. Each accessor returns its field as it was given, with
 * no copying or defaults. So the tags set and the attributes map are the very objects the caller
 * passed in, and they are null if null was passed.
 */
package com.salesforce.marketingcloud.registration;

import java.util.Map;
import java.util.Set;

/** The device's registration as the registration table stores it. */
public final class Registration {

  private final String contactKey;
  private final String signedString;
  private final String appId;
  private final String systemToken;
  private final Set<String> tags;
  private final Map<String, String> attributes;
  private final String deviceId;
  private final String platform;
  /**
   * This field is boxed, unlike the boolean flags, so a registration can carry no time zone at all
   * (null); unboxing that null into an int would throw NullPointerException.
   */
  private final Integer timeZone;
  private final boolean dst;
  private final String platformVersion;
  private final boolean pushEnabled;
  private final boolean locationEnabled;
  private final boolean proximityEnabled;
  private final String hwid;
  private final String locale;
  private final String appVersion;
  private final String sdkVersion;
  /**
   * This field is neither final nor set by the constructor, so it starts at the Java default of 0,
   * and it is the one field that can change after construction.
   */
  private int id;

  public Registration(
      String contactKey,
      String signedString,
      String appId,
      String systemToken,
      Set<String> tags,
      Map<String, String> attributes,
      String deviceId,
      String platform,
      Integer timeZone,
      boolean dst,
      String platformVersion,
      boolean pushEnabled,
      boolean locationEnabled,
      boolean proximityEnabled,
      String hwid,
      String locale,
      String appVersion,
      String sdkVersion) {
    this.contactKey = contactKey;
    this.signedString = signedString;
    this.appId = appId;
    this.systemToken = systemToken;
    this.tags = tags;
    this.attributes = attributes;
    this.deviceId = deviceId;
    this.platform = platform;
    this.timeZone = timeZone;
    this.dst = dst;
    this.platformVersion = platformVersion;
    this.pushEnabled = pushEnabled;
    this.locationEnabled = locationEnabled;
    this.proximityEnabled = proximityEnabled;
    this.hwid = hwid;
    this.locale = locale;
    this.appVersion = appVersion;
    this.sdkVersion = sdkVersion;
  }

  public String contactKey() {
    return contactKey;
  }

  public String signedString() {
    return signedString;
  }

  public String appId() {
    return appId;
  }

  public String systemToken() {
    return systemToken;
  }

  /**
   * Returns the caller's own set, so a change made through it, or by whoever else holds that set,
   * shows up here as well.
   */
  public Set<String> tags() {
    return tags;
  }

  public Map<String, String> attributes() {
    return attributes;
  }

  public String deviceId() {
    return deviceId;
  }

  public String platform() {
    return platform;
  }

  public Integer timeZone() {
    return timeZone;
  }

  public boolean dst() {
    return dst;
  }

  public String platformVersion() {
    return platformVersion;
  }

  public boolean pushEnabled() {
    return pushEnabled;
  }

  public boolean locationEnabled() {
    return locationEnabled;
  }

  public boolean proximityEnabled() {
    return proximityEnabled;
  }

  public String hwid() {
    return hwid;
  }

  public String locale() {
    return locale;
  }

  public String appVersion() {
    return appVersion;
  }

  public String sdkVersion() {
    return sdkVersion;
  }

  /** The row id of the registration in the registration table (0 before it is stored). */
  public int id() {
    return id;
  }

  /**
   * Overwrites the id with no check, so it can be set more than once; nothing here is
   * synchronized, so setting it on one thread and reading it on another needs ordering from
   * outside.
   */
  public void setId(int id) {
    this.id = id;
  }
}
