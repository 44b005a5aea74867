/*
 * Describes a token with an alias, label, description, limit, attempt count, active flag, TokenKey
 * and nested CounterRecord, kept in public fields with getters and setters. toString joins the
 * fields into one line, puts a label decoded from the string tables before each value, and starts
 * with the counter's own text.
 */
package com.pelvinex.cbp.sdk.model;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import app.strings.StringHelper;

import cipher.StringTableGA;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableJ;
import tables.StringTableM;

public class TokenInfo2 {

  public String    alias;
  public String    label;
  public String    description;
  public int       limit;
  public TokenKey key;
  public int      attempts;
  public boolean   active;
  /**
   * Must be non-null before toString is called, because toString dereferences it first.
   */
  public CounterRecord counter;

    @Override
  public String toString() {
    try {
      // A null counter throws NullPointerException here, which the TokenInfo2Exception catch does
      // not handle; if counter.toString returns null, StringBuilder appends the text null.
      StringBuilder builder = new StringBuilder().append(counter.toString());
      int seed = StringTableJ.seed();
      // Output order is counter, limit, key, alias, label, description, active, attempts; the key
      // goes through String.valueOf, so a null key prints as null.
      builder.append(StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringTableGA.decode(109, ""), 4, 45))
          .append(limit);
      seed = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 109, 7) : "", 3, 110))
          .append(key);
      seed = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed * 2 % seed != 0 ? StringHelper.transform("", 98) : "", 1, 99))
          .append(alias);
      seed = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 126, 55) : "", 4, 32))
          .append(label);
      seed = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 98, 26) : "", 4, 96))
          .append(description);
      seed = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed * 5 % seed != 0 ? StringTableM.decode(57, 58, "") : "", 2, 26))
          .append(active);
      seed = StringTableJ.seed();
      return builder.append(StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableA.decode(81, 79, ""), 5, 21))
          .append(attempts)
          .toString();
    } catch (TokenInfo2Exception e) {
      // Reached only when a decoder throws TokenInfo2Exception; callers then receive null instead
      // of text.
      return null;
    }
  }

    public String getDescription() {
        return description;
  }

    public int getLimit() {
        return limit;
  }

    public void setDescription(String description) {
        try {
        this.description = description;
    } catch (TokenInfo2Exception e) {
    }
  }

    public void setActive(boolean active) {
        try {
        this.active = active;
    } catch (TokenInfo2Exception e) {
    }
  }

    public String getAlias() {
        return alias;
  }

    /**
     * Stores the reference as given, so later changes to that CounterRecord show up in this
     * token's toString.
     */
    public void setCounter(CounterRecord counter) {
        try {
        this.counter = counter;
    } catch (TokenInfo2Exception e) {
    }
  }

    public String getLabel() {
        return label;
  }

    public void setAttempts(int attempts) {
        try {
        this.attempts = attempts;
    } catch (TokenInfo2Exception e) {
    }
  }

    public TokenKey getKey() {
        return key;
  }

    public void setKey(TokenKey key) {
        try {
        this.key = key;
    } catch (TokenInfo2Exception e) {
    }
  }

    public void setAlias(String alias) {
        try {
        this.alias = alias;
    } catch (TokenInfo2Exception e) {
    }
  }

    public int getAttempts() {
        return attempts;
  }

    public CounterRecord getCounter() {
        return counter;
  }

    public void setLimit(int limit) {
        try {
        this.limit = limit;
    } catch (TokenInfo2Exception e) {
    }
  }

    public void setLabel(String label) {
        try {
        this.label = label;
    } catch (TokenInfo2Exception e) {
    }
  }

    public boolean isActive() {
        return active;
  }
}
