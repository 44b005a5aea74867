/*
 * Holds an index and an amount as public fields with accessors; toString renders a decoded label
 * followed by the index only, leaving the amount out of the text.
 */
package com.pelvinex.cbp.sdk.model;

import codec.StringDecoderE;

import tables.StringDecoder;

public class CounterRecord {

  public int  index;

  public long amount;

    @Override
  public String toString() {
    try {
      int seed = StringDecoderE.seed();
      return new StringBuilder(StringDecoderE.decode(3,
          seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 4, 36))).append(index).toString();
    } catch (CounterRecordException e) {
      // Reached only when decoding throws CounterRecordException, so callers get null; other
      // runtime exceptions propagate.
      return null;
    }
  }

    public int getIndex() {
        return index;
  }

    public void setAmount(long amount) {
        try {
        this.amount = amount;
    } catch (CounterRecordException e) {
    }
  }

    public void setIndex(int index) {
        try {
        this.index = index;
    } catch (CounterRecordException e) {
    }
  }

    public long getAmount() {
        return amount;
  }
}
