package com.salesforce.marketingcloud.messages.iam;

import java.util.Date;

/** How an in-app message was closed: why, by which button (if any), when it was shown and for how long (ms). */
public final class MessageClosure {

  private final String reason;
  private final InAppMessage.Button button;
  private final Date startTime;
  private final long duration;

  public MessageClosure(String reason, InAppMessage.Button button, Date startTime, long duration) {
    this.reason = reason;
    this.button = button;
    this.startTime = startTime;
    this.duration = duration;
  }

  public String getReason() {
    return reason;
  }

  public InAppMessage.Button getButton() {
    return button;
  }

  public Date getStartTime() {
    return startTime;
  }

  public long getDuration() {
    return duration;
  }
}
