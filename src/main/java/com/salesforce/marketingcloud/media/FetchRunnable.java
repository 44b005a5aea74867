/*
 * Does a LoadTask's disk work on an executor thread. It removes each of the task's URLs from the
 * task's DiskCache, then clears that cache. Any Exception is stored in error rather than thrown.
 * Afterwards it posts itself back to the MediaDispatcher worker thread through postTaskComplete.
 * The thread name is set before the work and set again afterwards.
 */
package com.salesforce.marketingcloud.media;

import garble.BaseGarbler;
import garble.MixGarbler;
import literals.LiteralDecoder;

@SuppressWarnings("WeakerAccess")
public class FetchRunnable implements Runnable {
   public final LoadTask task;
   public final MediaDispatcher dispatcher;
   public final MediaManager manager;
   
   /**
    * Written on the executor thread and read later through getError or hasError, after
    * postTaskComplete has handed this object to the dispatcher; null means the run ended without
    * an Exception.
    */
   public Exception error;
   
   public FetchRunnable(MediaDispatcher dispatcher, LoadTask task) {
      this.manager = task.getManager();
      this.dispatcher = dispatcher;
      this.task = task;
   }
   
   /**
    * Retrieve the {@link Exception} thrown while running, if any.
    *
    * @return {@link Exception} from the run, or null
    */
   public Exception getError() {
      return error;
   }
   
   public boolean hasError() {
      return error != null;
   }

   @Override
   public void run() {
      try {
         try {
            int seed = LiteralDecoder.seed();
            Thread.currentThread().setName(LiteralDecoder.decode(3,
                  seed * 3 % seed != 0 ? MixGarbler.decode(91, 81, "") : ""));
            DiskCache sink = task.getSink();
            for (String url : task.getUrls()) {
               sink.remove(url);
            }
            sink.clear();
         } catch (Exception e) {
            // Swallowing the Exception here lets run continue to postTaskComplete, so the
            // dispatcher still hears about a failed task.
            this.error = e;
         }
      } catch (Throwable t) {
         int seed = LiteralDecoder.seed();
         Thread.currentThread().setName(LiteralDecoder.decode(5,
               seed * 4 % seed == 0 ? "" : MixGarbler.decode(102, 92, "")));
         // Only an Error, or another Throwable that is not an Exception, reaches here, and it
         // leaves run without postTaskComplete being called.
         throw t;
      }
      int seed = LiteralDecoder.seed();
      Thread.currentThread().setName(LiteralDecoder.decode(3, seed * 3 % seed == 0 ? "" : BaseGarbler.decode(70, 41, "")));
      dispatcher.postTaskComplete(this);
   }
}
