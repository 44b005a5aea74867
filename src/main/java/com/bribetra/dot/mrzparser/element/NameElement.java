/*
 * Pairs the primary and secondary name parts built by DefaultElementParser.parseName. Either part
 * is null when the name field had fewer parts, and a part that is present may have an empty value
 * with a null position.
 */
package com.bribetra.dot.mrzparser.element;

public final class NameElement {

  public final Element primaryElement;
  public final Element secondaryElement;


  public NameElement(Element primaryElement, Element secondaryElement) {
    this.primaryElement = primaryElement;
    this.secondaryElement = secondaryElement;
  }

  public static NameElement of(Element primaryElement, Element secondaryElement) {
    return new NameElement(primaryElement, secondaryElement);
  }

  public Element getPrimaryElement() {
    return this.primaryElement;
  }

  public Element getSecondaryElement() {
    return this.secondaryElement;
  }

  @Override
  public String toString() {
    return "NameElement{" +
        "primaryElement=" + primaryElement +
        ", secondaryElement=" + secondaryElement +
        "}";
  }
}
