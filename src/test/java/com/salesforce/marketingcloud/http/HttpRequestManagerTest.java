/*
 * Tests HTTP handling at two levels. The first test executes a request against a loopback HTTPS
 * server whose certificate the client trusts through the default SSL socket factory. The second
 * test feeds a 429 response with Retry-After to HttpRequestManager.dispatchResponse. It checks the
 * registered callback and the block time stored per request type in SharedPreferences. It then
 * checks that handleRequest answers a blocked type with a 429 that has no body.
 */
package com.salesforce.marketingcloud.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.internal.TaskExecutor;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HTTP requests: a request goes out over HTTPS with its headers and its answer comes back; a 429 answer blocks its
 * request type, and the next request is answered 429 without a call.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

  @Test
  public void requestGoesOutOverHttps() throws Exception {
    try (LoopbackHttpsServer server = new LoopbackHttpsServer(200, "ok")) {
      // The default factory is JVM-wide, so it is saved and restored in finally to keep other
      // tests from inheriting the loopback trust.
      javax.net.ssl.SSLSocketFactory previous = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
      javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(server.context.getSocketFactory());
      try {
        // The header value has surrounding spaces, and the server sees it trimmed.
        HttpRequest request = HttpRequest.newBuilder().setMethod("GET").setUrl(server.url("/events"))
            .addHeader("X-Probe", " p1 ").setRequestId(RequestType.EVENTS).build();
        HttpResponse response = request.execute();
        assertEquals(200, response.getCode());
        // The server writes no newline, so the trailing \n comes from how the client reads the
        // body.
        assertEquals("ok GET p1\n", response.getBody());
        assertTrue(response.isSuccessful());
      } finally {
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(previous);
      }
    }
  }

  @Test
  public void tooManyRequestsBlocksTheTypeAndAnswersItsCallback() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // These preferences store the time until which each request type is blocked.
    SharedPreferences preferences = context.getSharedPreferences("http-test", Context.MODE_PRIVATE);
    HttpRequestManager manager = new HttpRequestManager(context, preferences,
        new TaskExecutor(Executors.newSingleThreadExecutor(), Executors.newSingleThreadExecutor()));
    // Callbacks arrive on an executor thread, so the test collects them in a blocking queue and
    // polls with a timeout.
    BlockingQueue<HttpResponse> answers = new ArrayBlockingQueue<>(4);
    manager.addCallback(RequestType.EVENTS, (request, response) -> answers.add(response));

    // Port 9 has no server here, so a real connection attempt would not return a 429 without a
    // body.
    HttpRequest request = HttpRequest.newBuilder().setMethod("GET").setUrl("https://127.0.0.1:9/")
        .setRequestId(RequestType.EVENTS).build();
    // Retry-After of 120 seconds should block the type for 120,000 ms from now.
    HttpResponse tooMany = HttpResponse.Companion.newBuilder().setCode(429)
        .setHeaders(Collections.singletonMap("Retry-After", Collections.singletonList("120"))).build();
    long before = System.currentTimeMillis();
    manager.dispatchResponse(request, tooMany);
    assertSame(tooMany, answers.poll(5, TimeUnit.SECONDS));
    assertTrue(RequestType.EVENTS.blockedUntil(preferences) >= before + 120_000L);
    // Only the type of the answered request is blocked, and an unblocked type reads 0.
    assertEquals(0L, RequestType.STATS.blockedUntil(preferences));

    manager.handleRequest(request);
    HttpResponse answer = answers.poll(5, TimeUnit.SECONDS);
    assertEquals(429, answer.getCode());
    // A null body shows the 429 was produced locally rather than received from a server.
    assertTrue(answer.getBody() == null);
  }
}
