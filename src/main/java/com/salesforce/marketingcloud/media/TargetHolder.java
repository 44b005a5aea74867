package com.salesforce.marketingcloud.media;

/** Holds a target we're trying to load images/media into. */
public class TargetHolder<T> {
   /** The target we're trying to load an image into. */
   public T target;

   public TargetHolder(T target) {
      this.target = target;
   }
}
