/*
 * Holds the manager, URL collection, DiskCache and callback that submitTask sends to a
 * FetchRunnable. Every field is final and stored exactly as passed in.
 */
package com.salesforce.marketingcloud.media;

import java.util.Collection;

public class LoadTask {
   
   public final MediaManager manager;
   public final Collection<String> urls;
   public final DiskCache sink;
   public final SafeCallException callback;
   
   public LoadTask(MediaManager manager, Collection<String> urls, DiskCache sink, SafeCallException callback) {
      this.manager = manager;
      this.urls = urls;
      this.sink = sink;
      this.callback = callback;
   }
   
   public DiskCache getSink() {
      return sink;
   }
   
   public SafeCallException getCallback() {
      return callback;
   }
   
   public MediaManager getManager() {
      return manager;
   }
   
   public Collection<String> getUrls() {
      return urls;
   }
}
