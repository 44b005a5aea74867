/*
 * Parses a value laid out as year, month and day, two digits each, by reading the slices at
 * offsets 0, 2 and 4 and passing them to Date.of. Example: "850315" gives 85, 3, 15.
 * StringUtils.substring clamps short input to an empty slice, so a short, non-numeric or null
 * value makes Integer.parseInt fail, and that failure is rethrown as IllegalArgumentException
 * naming the value.
 */
package com.bribetra.dot.mrzparser.element;

import org.apache.commons.lang3.StringUtils;

public class DefaultDateParser implements DateParser {

  public static final int POSITION_DAY = 4;
  public static final int POSITION_LENGTH = 2;
  public static final int POSITION_MONTH = 2;
  public static final int POSITION_YEAR = 0;


  private Integer parseDatePart(String value, int position) {
    return Integer.parseInt(substringOfDatePart(value, position));
  }

  private Integer parseDatePartSafely(String value, int position) {
    try {
      return this.parseDatePart(value, position);
    } catch (Exception e) {
      throw new IllegalArgumentException("Unable to parse a date part in value: " + value, e);
    }
  }

  private String substringOfDatePart(String value, int position) {
    return StringUtils.substring(value, position, position + POSITION_LENGTH);
  }

  @Override
  public Date parse(String value) {
    return Date.of(
        this.parseDatePartSafely(value, POSITION_YEAR),
        this.parseDatePartSafely(value, POSITION_MONTH),
        this.parseDatePartSafely(value, POSITION_DAY));
  }
}
