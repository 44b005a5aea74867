/*
 * Tests that analytics payloads check and normalise their input. The assertions show the page view
 * URL trimmed and required, an overlong title cut to PayloadLimits.MAX_LENGTH, and a push open
 * payload's JSON with a UTC timestamp and a version field.
 */
package com.salesforce.marketingcloud.analytics.piwama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics payloads: a page view needs its url, long texts are cut, and a push open carries the common fields. */
@RunWith(RobolectricTestRunner.class)
public class PayloadsTest {

  @Test
  public void pageViewChecksItsFieldsAndPushOpenCarriesTheCommonOnes() throws Exception {
    // A URL of only spaces counts as missing once trimmed.
    assertThrows(IllegalArgumentException.class, () -> new PageViewPayload("  ", null, null, null, new Date(0)));
    StringBuilder longTitle = new StringBuilder();
    // 1100 characters is more than the length limit, so the title must be cut.
    for (int i = 0; i < 1100; i++) longTitle.append('t');
    PageViewPayload view = new PageViewPayload(" https://app.invalid/p ", longTitle.toString(), null, null, new Date(0));
    assertEquals("https://app.invalid/p", view.getUrl());
    assertEquals(PayloadLimits.MAX_LENGTH, view.getTitle().length());

    JSONObject open = new PushOpenPayload(new Date(0), true, Collections.singletonList("m1")).toJson();
    // Date(0) is the epoch, written in ISO-8601 with milliseconds and a Z suffix.
    assertEquals("1970-01-01T00:00:00.000Z", open.getString("timestamp"));
    assertTrue(open.has("version"));
  }
}
