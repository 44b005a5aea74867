package com.salesforce.marketingcloud.messages;

/** A message linked to a region; analytics report it by id, region and request id. */
public final class Message {

  private final String id;
  private final Region region;
  private final String requestId;

  public Message(String id, Region region, String requestId) {
    this.id = id;
    this.region = region;
    this.requestId = requestId;
  }

  public String id() {
    return id;
  }

  public Region region() {
    return region;
  }

  public String requestId() {
    return requestId;
  }
}
