/*
 * Carries a message of string fields plus timestamp and sequence numbers, converted to and from
 * JSON bytes with Gson. fromBytes parses bytes into a new instance and turns malformed JSON into
 * an SDKUnrecoverableException. toBytes serializes the current field values back. Both directions
 * convert between bytes and text with the platform default charset.
 */
package com.pelvinex.cbp.sdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvinex.cbp.sdk.facade.exception.SDKUnrecoverableException;

import app.strings.StringHelper;

import tables.StringTableG;

public class JsonRecord {

  /**
   * Static, so Gson neither writes nor reads it as a JSON member.
   */
  public static final String EMPTY = "";

  public String code;
  public String header;
  public String body;
  public String reference;
  public String token;
  public long timestamp;
  public long sequence;

    public static JsonRecord fromBytes(byte[] receivedBytes) {
    try {
      // Gson fills fields by matching JSON member names; members absent from the input leave
      // strings null and longs 0, and empty input yields null rather than an instance.
      return new Gson().fromJson(new String(receivedBytes), JsonRecord.class);
    } catch (JsonSyntaxException je) {
      int seed = StringTableG.seed();
      // Syntax errors are rethrown as an unrecoverable SDK error whose message comes from the
      // string table; other runtime exceptions from Gson pass through unchanged.
      throw new SDKUnrecoverableException(StringTableG.decode(46, 3,
          seed * 2 % seed != 0 ? StringHelper.transform("", 97) : ""));
    }
  }

  public byte[] toBytes() {
    try {
      return new Gson().toJson(this).getBytes();
    } catch (JsonRecordException e) {
      return null;
    }
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    try {
      this.code = code;
    } catch (JsonRecordException e) {
    }
  }

  public String getHeader() {
    return header;
  }

  public void setHeader(String header) {
    try {
      this.header = header;
    } catch (JsonRecordException e) {
    }
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    try {
      this.body = body;
    } catch (JsonRecordException e) {
    }
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    try {
      this.reference = reference;
    } catch (JsonRecordException e) {
    }
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    try {
      this.token = token;
    } catch (JsonRecordException e) {
    }
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    try {
      this.timestamp = timestamp;
    } catch (JsonRecordException e) {
    }
  }
  public long getSequence() {
    return sequence;
  }

  public void setSequence(long sequence) {
    try {
      this.sequence = sequence;
    } catch (JsonRecordException e) {
    }
  }
}
