/*
 * Extends ElementWithChecksum with the Date parsed from the same value, so the raw text, its
 * positions, the parsed date and the check digit outcome travel together. The of factory wraps a
 * single position in a singleton list, while the constructor accepts any list.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

public final class DateElementWithChecksum extends ElementWithChecksum {

  public final Date date;


  public DateElementWithChecksum(String value, List<StringPosition> positions, Date date, boolean validChecksum) {
    super(value, positions, validChecksum);
    this.date = date;
  }

  public static DateElementWithChecksum of(String value, StringPosition position, Date date, boolean validChecksum) {
    return new DateElementWithChecksum(value, Collections.singletonList(position), date, validChecksum);
  }

  public Date getDate() {
    return this.date;
  }

  @Override
  public String toString() {
    return "DateElementWithChecksum{" +
        "value='" + value + '\'' +
        ", positions=" + positions +
        ", date=" + date +
        ", validChecksum=" + validChecksum +
        "}";
  }
}
