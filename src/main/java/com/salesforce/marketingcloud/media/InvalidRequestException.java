/*
 * IllegalStateException that carries the rejected ParseException2, with a message made of a fixed
 * prefix followed by the request's string form.
 */
package com.salesforce.marketingcloud.media;

import cipher.TableCipher;
import garble.MessageGarbler;

public class InvalidRequestException extends IllegalStateException {

  public final ParseException2 request;

  public InvalidRequestException(ParseException2 r) {
    super(messagePrefix() + r);
    this.request = r;
  }

  private static String messagePrefix() {
    int seed = MessageGarbler.seed();
    return MessageGarbler.decode(seed * 5 % seed != 0
        ? TableCipher.decode("", 116, 31) : "", 88, 1);
  }
}
