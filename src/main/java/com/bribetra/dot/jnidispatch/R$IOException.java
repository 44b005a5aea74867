/*
 * An unchecked exception type whose only constructor takes no arguments and sets no message.
 */
package com.bribetra.dot.jnidispatch;

public class R$IOException extends java.lang.RuntimeException {
   public R$IOException() {
   }

}
