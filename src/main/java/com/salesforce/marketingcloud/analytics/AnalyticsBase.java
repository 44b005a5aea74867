/*
 * Every tracking call has an empty default. A subclass overrides only the calls it records, and
 * every other call is silently dropped, so a caller cannot tell whether a handler acted.
 */
package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.messages.iam.MessageClosure;
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event;

import org.json.JSONObject;

import java.util.List;

/** An analytics handler of the SDK: it takes the tracking calls that it records and lets the others pass. */
public abstract class AnalyticsBase {

  /**
   * Like each method here, this does nothing unless overridden.
   */
  public void sendQueuedStats(long sinceTimeMillis) {
  }

  public void trackEvents(EventSource source, Event... events) {
  }

  public void trackInternalEvent(InternalEvents.Type type, JSONObject data) {
  }

  public void trackMessageDisplay(InAppMessage message) {
  }

  public void trackMessageClosed(InAppMessage message, MessageClosure closed) {
  }

  public void trackMessageInfo(InAppMessage message, JSONObject messageInfo) {
  }

  public void trackMessageOpened(InAppMessage message) {
  }

  public void trackCustomEvent(String eventName, String eventTag, String source, String additionalData) {
  }

  public void trackTagEvent(String tagName, String eventOptionSelectorTag, List<String> eventOptions) {
  }

  public void trackJsonEvent(JSONObject json) {
  }

  public void trackDeviceEvent(JSONObject deviceProperties) {
  }

  /**
   * The default ignores the switch, so a subclass that records events must override this for
   * disabling to take effect.
   */
  public void setEnabled(boolean enabled) {
  }
}
