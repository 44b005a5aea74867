/*
 * Holds a parsed field value with the positions it came from in the MRZ lines; a long document
 * number spans two positions. The of factory wraps one position in a singleton list, which may
 * hold null when the parser found no position.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;

import java.util.Collections;
import java.util.List;

public class Element {

  public final List<StringPosition> positions;
  public final String value;


  public Element(String value, List<StringPosition> positions) {
    this.value = value;
    this.positions = positions;
  }

  public static Element of(String value, StringPosition position) {
    return new Element(value, Collections.singletonList(position));
  }

  public List<StringPosition> getPositions() {
    return this.positions;
  }

  public String getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return "Element{" +
        "value='" + value + '\'' +
        ", positions=" + positions +
        "}";
  }
}
