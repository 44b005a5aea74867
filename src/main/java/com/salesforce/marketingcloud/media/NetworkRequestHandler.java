/*
 * Loads an image for a request by trying the disk cache first and, on a miss, downloading it over
 * an HTTPS connection. The decoded bitmap goes to the callback marked DISK or NETWORK. canHandle
 * accepts or rejects a request by its URI scheme, and load does the work. Decoding goes through
 * the shared RequestHandler.decodeStream. When the request's policy allows disk caching,
 * downloaded bytes are written to the DiskCache under the full URI string, the same key
 * loadFromDiskCache reads back. Download and decode failures are logged and reported through
 * onError instead of being thrown.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.salesforce.marketingcloud.Logger2;
import com.salesforce.marketingcloud.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/** Fetches and decodes images using the network. */
@SuppressLint("UnknownNullness") public class NetworkRequestHandler extends RequestHandler {
   /**
    * Log tag computed once in the static block below; it stays null if that computation throws
    * NetworkRequestHandlerException.
    */
   public static final String TAG;
   public final DiskCache diskCache;

   static {
      String tag = null;
      try {
         int seed = e.b.a();
         tag = Logger2.format(e.b.b(seed * 2 % seed == 0 ? "" : h.j_2.b("", 17, 108), 4));
      } catch (NetworkRequestHandlerException ignored) {
      }
      TAG = tag;
   }

   /**
    * The cache is used both for reads in loadFromDiskCache and for writes in load, and both sides
    * key entries by the URI's string form.
    */
   public NetworkRequestHandler(DiskCache diskCache) {
      this.diskCache = diskCache;
   }

   @Override
   public boolean canHandle(ParseException2 request) {
      try {
         // The scheme is lower-cased with a fixed English locale so the result does not depend on
         // the device locale, then matched case-insensitively against two accepted scheme strings;
         // a NetworkRequestHandlerException makes the handler decline the request.
         String scheme = request.uri.getScheme().toLowerCase(Locale.ENGLISH);
         int seed;
         return (
            h.m_2.b(18, 1, (seed = h.m_2.a()) * 4 % seed == 0 ? "" : h.a.b(87, 40, "")).equalsIgnoreCase(scheme) ||
            h.m_2.b(50, 1, (seed = h.m_2.a()) * 2 % seed != 0 ? d.c.b("", 51) : "").equalsIgnoreCase(scheme)
         );
      } catch (NetworkRequestHandlerException ignored) {
         return false;
      }
   }

   @Override
   public void load(
      ImageLoader imageLoader, ParseException2 data, RequestHandler.Callback callback
   ) throws IOException {
      String uri = data.uri.toString();
      // A null result covers both a cache miss and an unreadable cached entry, so either case
      // falls through to the network download.
      Bitmap bitmap = this.loadFromDiskCache(uri, data);
      if (bitmap != null) {
         callback.onSuccess(new RequestHandler.Result(bitmap, ImageLoader.LoadedFrom.DISK));
      } else {
         int tagSeed = e.h_2.a();
         String tag = e.h_2.b(tagSeed * 3 % tagSeed != 0 ? e.h_2.b("", 19, 89) : "", 3, 18);
         int messageSeed = e.h_2.a();
         Logger2.debug(tag, e.h_2.b(messageSeed * 4 % messageSeed != 0 ? e.b.b("", 75) : "", 1, 62), new Object[0]);
         // This is a static setting, so it changes redirect-following for every HttpURLConnection
         // in the process, not only this one.
         HttpURLConnection.setFollowRedirects(true);
         HttpURLConnection connection = null;

         try {
            connection = (HttpsURLConnection) new URL(uri).openConnection();
            // Bypasses the platform HTTP response cache for this connection; 30000 ms gives a 30
            // second connect timeout, and no read timeout is set.
            connection.setUseCaches(false);
            connection.setConnectTimeout(30000);
            int methodSeed = e.h_2.a();
            connection.setRequestMethod(e.h_2.b(methodSeed * 3 % methodSeed != 0 ? e.b.b("", 80) : "", 1, 18));
            InputStream iStream = connection.getInputStream();
            // The body is buffered in memory because it must be consumed twice: DiskCache.put
            // closes the stream it is given after copying, so decoding needs a fresh
            // ByteArrayInputStream over the same bytes.
            if (ParseException2.Policy.shouldCacheToDisk(data.policy)) {
               byte[] bytes = IoUtils.readBytes(iStream);
               IoUtils.closeQuietly(iStream);
               this.diskCache.put(uri, new ByteArrayInputStream(bytes));
               iStream = new ByteArrayInputStream(bytes);
            }

            // If no bitmap can be decoded, decodeStream throws an IOException, and the catch below
            // reports it through onError.
            Bitmap bitmap2 = decodeStream(iStream, data);
            IoUtils.closeQuietly(iStream);
            callback.onSuccess(new RequestHandler.Result(bitmap2, ImageLoader.LoadedFrom.NETWORK));
         } catch (Exception exception) {
            int warnTagSeed = e.h_2.a();
            String warnTag = e.h_2.b(warnTagSeed * 3 % warnTagSeed != 0 ? h.d_2.b("", 123, 8) : "", 5, 126);
            int warnMessageSeed = e.h_2.a();
            Logger2.warn(
               warnTag, exception,
               e.h_2.b(warnMessageSeed * 5 % warnMessageSeed != 0 ? e.d_2.b(35, "") : "", 3, 105), uri
            );
            callback.onError(exception);
         } finally {
            // Disconnects in every outcome, including after onError, so the connection is released
            // whether or not the download succeeded.
            if (connection != null) {
               connection.disconnect();
            }
         }
      }
   }

   /**
    * Decode errors are logged and swallowed here rather than passed to the callback, which lets
    * load retry from the network; IOExceptions from opening or reading the cache itself still
    * propagate.
    */
   private Bitmap loadFromDiskCache(String key, ParseException2 data) throws IOException {
      InputStream iStream = this.diskCache.get(key);
      Bitmap bitmap = null;
      if (iStream != null) {
         try {
            bitmap = RequestHandler.decodeStream(iStream, data);
         } catch (Exception exception) {
            int seed = h.a.a();
            Logger2.error(TAG, exception, h.a.b(5, 52, seed * 4 % seed == 0 ? "" : h.g_2.b(35, 47, "")), new Object[0]);
         } finally {
            // Closes the cached stream even when decoding fails.
            IoUtils.closeQuietly(iStream);
         }
      }

      return bitmap;
   }
}
