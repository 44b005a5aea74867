/*
 * Extends Element with the outcome of the check digit comparison. validChecksum is false both when
 * the digits differ and when DefaultElementParser could not compute the checksum, for example from
 * a non-digit check character. The list form of of keeps the given list, while the single-position
 * form wraps it in a singleton list.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

public class ElementWithChecksum extends Element {

  public final boolean validChecksum;


  public ElementWithChecksum(String value, List<StringPosition> positions, boolean validChecksum) {
    super(value, positions);
    this.validChecksum = validChecksum;
  }

  public static ElementWithChecksum of(String value, StringPosition position, boolean validChecksum) {
    return new ElementWithChecksum(value, Collections.singletonList(position), validChecksum);
  }

  public static ElementWithChecksum of(String value, List<StringPosition> positions, boolean validChecksum) {
    return new ElementWithChecksum(value, positions, validChecksum);
  }

  public boolean hasValidChecksum() {
    return this.validChecksum;
  }

  @Override
  public String toString() {
    return "ElementWithChecksum{" +
        "value='" + value + '\'' +
        ", positions=" + positions +
        ", validChecksum=" + validChecksum +
        "}";
  }
}
