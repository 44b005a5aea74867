/*
 * Reads MRZ fields at the positions of a layout descriptor, such as the TD1, TD2 and TD3
 * descriptor constants, returning plain elements, values with their check digits, dates, names and
 * optional data.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;

import java.util.List;

/**
 * Reads the fields of MRZ lines at the positions that a descriptor gives.
 */
public interface ElementParser {

  DateElementWithChecksum parseDateElementWithChecksum(ElementWithCheckDigitDescriptor valueDescriptor);

  ElementWithChecksum parseDocumentNumberWithChecksum(ElementWithCheckDigitDescriptor documentNumberDescriptor, StringPosition suffixPosition);

  Element parseElement(StringPosition position);

  ElementWithChecksum parseElementWithChecksum(ElementWithCheckDigitDescriptor valueDescriptor, Boolean allowEmpty);

  NameElement parseName(StringPosition namePosition);

  Element parseOptionalDataElement(ElementWithCheckDigitDescriptor optionalDataDescriptor, StringPosition optionalDataPosition);

  /**
   * One call covers several optional data ranges, such as the two in TD1's optionalData list.
   */
  List<Element> parseOptionalDataElements(ElementWithCheckDigitDescriptor optionalData1Descriptor, List<StringPosition> optionalDataPositions);

  boolean resolveCompositeChecksumValiditySafely(CompositeCheckDigit compositeCheckDigit);
}
