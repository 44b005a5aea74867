/*
 * Extracts fields from a fixed-size block of MRZ text lines, using positions taken from
 * descriptors, and verifies their check digits. The constructor stores the lines and validates the
 * line count and width, so every later substring works on lines of known size. Fields are sliced
 * by inclusive positions, and edge fillers are stripped while inner fillers become spaces.
 * Checksums come from DefaultChecksumCalculator; the Safely variants log a failure from a bad
 * check character and report it as invalid instead of throwing. A filler in the document number's
 * check digit slot means the number continues in a suffix field, and the optional data then starts
 * after that suffix.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.checksum.ChecksumCalculator;
import com.bribetra.dot.mrzparser.checksum.DefaultChecksumCalculator;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;
import com.bribetra.dot.mrzparser.td1.Td1MrzDescriptor;
import com.bribetra.dot.mrzparser.td2.Td2MrzDescriptor;
import com.bribetra.dot.mrzparser.td3.Td3MrzDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultElementParser implements ElementParser {

  public static final Logger LOG = LoggerFactory.getLogger(DefaultElementParser.class);

  /**
   * The MRZ filler character. A check digit slot holding exactly this string counts as having no
   * check digit.
   */
  public static final String FILLER_STRING = String.valueOf('<');
  /**
   * Two fillers in a row split the primary name part from the secondary one in parseName.
   */
  public static final String NAME_SEPARATOR = FILLER_STRING + FILLER_STRING;

  public final ChecksumCalculator checksumCalculator = new DefaultChecksumCalculator();
  public final DateParser dateParser = new DefaultDateParser();
  public final int numberOfCharactersInLine;
  public final int numberOfLines;
  /**
   * Kept as given, not copied. Every StringPosition and CharacterPosition indexes into these
   * lines.
   */
  public final List<String> lines;


  /**
   * Validation runs here, so an instance never exists for a block with the wrong line count or
   * width; in that case IllegalArgumentException is thrown.
   */
  public DefaultElementParser(List<String> lines, int numberOfLines, int numberOfCharactersInLine) {
    this.lines = lines;
    this.numberOfLines = numberOfLines;
    this.numberOfCharactersInLine = numberOfCharactersInLine;
    this.validate();
  }

  /**
   * Joins the raw text of the listed fields, fillers included, in descriptor order, and checksums
   * the result as one string. The 7-3-1 weight cycle therefore runs on across field boundaries, so
   * reordering the fields changes the result.
   */
  private int computeCompositeChecksum(CompositeCheckDigit compositeCheckDigit) {
    StringBuilder data = new StringBuilder();

    for (StringPosition position : compositeCheckDigit.getElementsPositions()) {
      data.append(StringUtils.substring(
          this.lines.get(position.getLineIndex()),
          position.getStartIndex(),
          position.getEndIndex() + 1));
    }

    return this.checksumCalculator.calculate(data.toString());
  }

  /**
   * Only a single filler counts as absent. Any other character, even a letter, counts as present
   * and is later parsed as a digit.
   */
  private boolean isCheckDigitPresent(String checkDigit) {
    return !StringUtils.equals(checkDigit, FILLER_STRING);
  }

  /**
   * StringPosition inherits equals from Object, so this is true only when the caller passes the
   * same object as one of the three format constants.
   */
  private boolean isSexDescriptor(StringPosition position) {
    return position.equals(Td1MrzDescriptor.sex)
        || position.equals(Td2MrzDescriptor.sex)
        || position.equals(Td3MrzDescriptor.sex);
  }

  /**
   * Reads the one character at the composite check position. A filler or letter there makes
   * Integer.parseInt throw NumberFormatException.
   */
  private int parseCompositeCheckDigit(CompositeCheckDigit compositeCheckDigit) {
    return Integer.parseInt(this.resolveCheckDigitValue(
        this.lines.get(compositeCheckDigit.getCheckDigitPosition().getLineIndex()),
        compositeCheckDigit));
  }

  /**
   * Keeps the suffix field up to the first 0x3C, which is the code point of the filler '<'.
   * Whatever follows that filler is left for parseOptionalDataAfterLongDocumentNumber.
   */
  private String parseDocumentNumberSuffixValue(String value, StringPosition position) {
    return StringUtils.substringBefore(StringUtils.substring(value, position.getStartIndex(), position.getEndIndex() + 1), 0x3C);
  }

  /**
   * A value that is empty after trimming means the field held only fillers; optional fields then
   * give null and required ones throw. The returned position is shortened to the trimmed length,
   * counted from the field's start: start 5 with value "AB" gives 5..6.
   */
  private Element parseElement(StringPosition position, boolean optional) {
    String value = this.parseElementValue(this.lines.get(position.getLineIndex()), position);

    if (StringUtils.isEmpty(value)) {
      if (optional) {
        return null;
      }

      throw new IllegalArgumentException("Value in a line #"
          + position.getLineIndex()
          + ", and at index #"
          + position.getStartIndex()
          + " cannot be empty");
    }

    return Element.of(value, this.resolveElementPosition(position, value.length()));
  }

  /**
   * The sex field is returned raw, so a filler that stands for it survives. Every other field goes
   * through trimFillers.
   */
  private String parseElementValue(String line, StringPosition position) {
    String value = StringUtils.substring(line, position.getStartIndex(), position.getEndIndex() + 1);
    return !this.isSexDescriptor(position) ? this.trimFillers(value) : value;
  }

  // The document number continues in the suffix field, whose last character is the check digit.
  private ElementWithChecksum parseLongDocumentNumber(ElementWithCheckDigitDescriptor documentNumberDescriptor, StringPosition suffixPosition) {
    // Example: a suffix field "1234<<<" gives suffix "1234", suffixClean "123" and check digit
    // "4". The full number is the prefix plus "123", and its checksum is compared with 4. If the
    // suffix is empty, both parts are empty and the checksum comes out invalid.
    String prefix = this.parseElementValue(this.lines.get(documentNumberDescriptor.getValuePosition().getLineIndex()), documentNumberDescriptor.getValuePosition());
    String suffix = this.parseDocumentNumberSuffixValue(this.lines.get(suffixPosition.getLineIndex()), suffixPosition);

    String suffixClean = StringUtils.substring(suffix, 0, suffix.length() - 1);
    String suffixCheckDigit = StringUtils.substring(suffix, suffix.length() - 1, suffix.length());

    String documentNumberFull = prefix + suffixClean;

    // The suffix part is recorded with the document number's line index and covers only the
    // characters moved into the full number.
    StringPosition suffixPositionClean = StringPosition.of(documentNumberDescriptor.getValuePosition().getLineIndex(), suffixPosition.getStartIndex(), suffixPosition.getStartIndex() + suffixClean.length() - 1);

    return ElementWithChecksum.of(documentNumberFull, Arrays.asList(documentNumberDescriptor.getValuePosition(), suffixPositionClean), this.resolveChecksumValiditySafely(suffixCheckDigit, documentNumberFull));
  }

  /**
   * The start index is where the raw part first occurs in the name field. A part that is all
   * fillers gives an Element with an empty value whose position list holds a single null.
   */
  private Element parseNamePart(String nameLine, String[] names, int index, StringPosition namePosition) {
    String name = names[index];
    String trimmedName = this.trimFillers(name);
    StringPosition position = null;

    if (StringUtils.isNotEmpty(trimmedName)) {
      int startIndex = namePosition.getStartIndex() + StringUtils.indexOf(nameLine, name);
      int endIndex = startIndex + trimmedName.length() - 1;
      position = StringPosition.of(namePosition.getLineIndex(), startIndex, endIndex);
    }

    return Element.of(trimmedName, position);
  }

  /**
   * This field shares space with the long document number's suffix: everything up to and including
   * the first filler belongs to the suffix, and only the trimmed rest is optional data. Example:
   * field "34<XY<<" gives "XY", starting three characters into the field. A field with no filler
   * at all gives null.
   */
  private Element parseOptionalDataAfterLongDocumentNumber(StringPosition optionalDataPosition) {
    String optionalDataField = StringUtils.substring(this.lines.get(optionalDataPosition.getLineIndex()), optionalDataPosition.getStartIndex(), optionalDataPosition.getEndIndex() + 1);
    String optionalDataRaw = StringUtils.substringAfter(optionalDataField, 0x3C);
    String optionalData = this.trimFillers(optionalDataRaw);
    if (StringUtils.isEmpty(optionalData)) {
      return null;
    }

    int startIndex = optionalDataPosition.getStartIndex() + StringUtils.indexOf(optionalDataField, optionalDataRaw);
    int endIndex = startIndex + optionalData.length() - 1;
    return Element.of(optionalData, StringPosition.of(optionalDataPosition.getLineIndex(), startIndex, endIndex));
  }

  /**
   * Returns the single character at the check digit index, or an empty string if the index is past
   * the end. The line passed in must be the line that holds the check digit.
   */
  private String resolveCheckDigitValue(String line, CompositeCheckDigit compositeCheckDigit) {
    return StringUtils.substring(line, compositeCheckDigit.getCheckDigitPosition().getCharacterIndex(), compositeCheckDigit.getCheckDigitPosition().getCharacterIndex() + 1);
  }

  private String resolveCheckDigitValue(String line, ElementWithCheckDigitDescriptor valueDescriptor) {
    return StringUtils.substring(line, valueDescriptor.getCheckDigitPosition().getCharacterIndex(), valueDescriptor.getCheckDigitPosition().getCharacterIndex() + 1);
  }

  private boolean resolveChecksumValidity(int checkDigitValue, int calculatedChecksum) {
    return checkDigitValue == calculatedChecksum;
  }

  private boolean resolveChecksumValidity(String line, ElementWithCheckDigitDescriptor valueDescriptor, String value) {
    return this.resolveChecksumValidity(this.resolveCheckDigitValue(line, valueDescriptor), value);
  }

  /**
   * Throws NumberFormatException for a non-digit check character, and IllegalArgumentException
   * from the calculator for a value character outside 0-9, A-Z and '<'. The Safely variants catch
   * both.
   */
  private boolean resolveChecksumValidity(String checkDigitValue, String value) {
    return this.resolveChecksumValidity(
        Integer.parseInt(checkDigitValue),
        this.checksumCalculator.calculate(value));
  }

  /**
   * Any exception is logged at warn level and turned into false, so a damaged check digit marks
   * the element invalid instead of stopping the parse.
   */
  private boolean resolveChecksumValiditySafely(String line, ElementWithCheckDigitDescriptor valueDescriptor, String value) {
    boolean validChecksum;
    try {
      validChecksum = this.resolveChecksumValidity(line, valueDescriptor, value);
    } catch (Exception e) {
      LOG.warn("Unable to resolve checksum validity properly. Probably invalid check digit.", e);
      validChecksum = false;
    }
    return validChecksum;
  }

  private boolean resolveChecksumValiditySafely(String checkDigitValue, String value) {
    boolean validChecksum;
    try {
      validChecksum = this.resolveChecksumValidity(checkDigitValue, value);
    } catch (Exception e) {
      LOG.warn("Unable to resolve checksum validity properly. Probably invalid check digit.", e);
      validChecksum = false;
    }
    return validChecksum;
  }

  /**
   * The end is inclusive, so a value of length n at start s ends at s + n - 1. An empty value
   * gives an end of s - 1.
   */
  private StringPosition resolveElementPosition(StringPosition position, int valueLength) {
    return StringPosition.of(
        position.getLineIndex(),
        position.getStartIndex(),
        position.getStartIndex() + valueLength - 1);
  }

  /**
   * Strips fillers from both ends, then turns each inner filler into a space, so "SMITH<JOHN<<<"
   * becomes "SMITH JOHN". A null input stays null.
   */
  private String trimFillers(String name) {
    return StringUtils.replace(StringUtils.strip(name, FILLER_STRING), FILLER_STRING, " ");
  }

  /**
   * The message numbers lines from 1, while positions index them from 0.
   */
  private void validateNumberOfCharactersInLine() {
    int index = 0;

    for (String line : this.lines) {
      if (line.length() != this.numberOfCharactersInLine) {
        throw new IllegalArgumentException("Invalid number of characters in a line #"
            + (index + 1)
            + ": "
            + line.length()
            + ". Must be " + this.numberOfCharactersInLine
            + ".");
      }
      index++;
    }
  }

  private void validateNumberOfLines() {
    if (this.lines.size() != this.numberOfLines) {
      throw new IllegalArgumentException("Invalid number of lines: "
          + this.lines.size()
          + ". Must be " + this.numberOfLines
          + ".");
    }
  }


  /**
   * The same line, chosen by the check digit's line index, supplies both value and check digit, so
   * both must sit on that line. A non-numeric date throws from the date parser, but a bad check
   * digit only marks the checksum invalid.
   */
  @Override
  public DateElementWithChecksum parseDateElementWithChecksum(ElementWithCheckDigitDescriptor valueDescriptor) {
    String line = this.lines.get(valueDescriptor.getCheckDigitPosition().getLineIndex());
    String value = this.parseElementValue(line, valueDescriptor.getValuePosition());

    return DateElementWithChecksum.of(
        value,
        this.resolveElementPosition(valueDescriptor.getValuePosition(), value.length()),
        this.dateParser.parse(value),
        this.resolveChecksumValiditySafely(line, valueDescriptor, value));
  }

  /**
   * A filler in the check digit slot switches to the long-number path, which reads the suffix
   * field. Otherwise the check digit is compared with the checksum of the trimmed number.
   */
  @Override
  public ElementWithChecksum parseDocumentNumberWithChecksum(ElementWithCheckDigitDescriptor documentNumberDescriptor, StringPosition suffixPosition) {
    String line = this.lines.get(documentNumberDescriptor.getValuePosition().getLineIndex());
    String documentNumber = this.parseElementValue(line, documentNumberDescriptor.getValuePosition());
    StringPosition documentNumberPosition = this.resolveElementPosition(documentNumberDescriptor.getValuePosition(), documentNumber.length());
    String documentNumberCheckDigit = this.resolveCheckDigitValue(line, documentNumberDescriptor);

    if (!this.isCheckDigitPresent(documentNumberCheckDigit)) {
      return this.parseLongDocumentNumber(documentNumberDescriptor, suffixPosition);
    }

    return ElementWithChecksum.of(
        documentNumber,
        documentNumberPosition,
        this.resolveChecksumValiditySafely(documentNumberCheckDigit, documentNumber));
  }

  @Override
  public Element parseElement(StringPosition position) {
    return this.parseElement(position, false);
  }

  /**
   * When allowEmpty is true and the field is blank, the check digit is accepted if it is "0" or a
   * filler, without computing a checksum. allowEmpty is unboxed, so null throws
   * NullPointerException.
   */
  @Override
  public ElementWithChecksum parseElementWithChecksum(ElementWithCheckDigitDescriptor valueDescriptor, Boolean allowEmpty) {
    String line = this.lines.get(valueDescriptor.getCheckDigitPosition().getLineIndex());
    String value = this.parseElementValue(line, valueDescriptor.getValuePosition());
    StringPosition position = this.resolveElementPosition(valueDescriptor.getValuePosition(), value.length());
    boolean validChecksum;

    if (allowEmpty && value.trim().isEmpty()) {
      String checkDigit = this.resolveCheckDigitValue(line, valueDescriptor);
      validChecksum = "0".equals(checkDigit)
          || FILLER_STRING.equals(checkDigit);
    } else {
      validChecksum = this.resolveChecksumValiditySafely(line, valueDescriptor, value);
    }

    return ElementWithChecksum.of(value, position, validChecksum);
  }

  /**
   * Splits on double fillers and takes the first two parts, ignoring any after them. Example:
   * "DOE<<JANE<MARIE<<<<" gives "DOE" at offsets 0..2 and "JANE MARIE" at 5..14, both counted from
   * the field start. A field with no parts gives two nulls.
   */
  @Override
  public NameElement parseName(StringPosition namePosition) {
    String nameLine = StringUtils.substring(this.lines.get(namePosition.getLineIndex()), namePosition.getStartIndex(), namePosition.getEndIndex() + 1);
    String[] names = StringUtils.splitByWholeSeparator(nameLine, NAME_SEPARATOR);

    Element primaryElement = names.length >= 1
        ? this.parseNamePart(nameLine, names, 0, namePosition)
        : null;

    Element secondaryElement = names.length >= 2
        ? this.parseNamePart(nameLine, names, 1, namePosition)
        : null;

    return NameElement.of(primaryElement, secondaryElement);
  }

  /**
   * A filler in this descriptor's check digit slot marks the long document number case, in which
   * the optional data starts after the suffix. Otherwise the whole field is read as an optional
   * element, which is null when it holds only fillers.
   */
  @Override
  public Element parseOptionalDataElement(ElementWithCheckDigitDescriptor optionalDataDescriptor, StringPosition optionalDataPosition) {
    String line = this.lines.get(optionalDataDescriptor.getCheckDigitPosition().getLineIndex());
    String optionalDataCheckDigit = this.resolveCheckDigitValue(line, optionalDataDescriptor);

    if (!this.isCheckDigitPresent(optionalDataCheckDigit)) {
      return this.parseOptionalDataAfterLongDocumentNumber(optionalDataPosition);
    }

    return this.parseElement(optionalDataPosition, true);
  }

  /**
   * optionalDataPositions must hold at least two entries. Index 0 follows the long-number rule,
   * index 1 is a plain optional field, and null results are dropped, so the list has zero to two
   * elements.
   */
  @Override
  public List<Element> parseOptionalDataElements(ElementWithCheckDigitDescriptor optionalData1Descriptor, List<StringPosition> optionalDataPositions) {
    List<Element> elements = new ArrayList<>();

    Element optionalData1 = this.parseOptionalDataElement(
        optionalData1Descriptor,
        optionalDataPositions.get(0));
    if (optionalData1 != null) {
      elements.add(optionalData1);
    }

    Element optionalData2 = this.parseElement(optionalDataPositions.get(1), true);
    if (optionalData2 != null) {
      elements.add(optionalData2);
    }

    return elements;
  }

  /**
   * Not guarded: a non-digit composite check character throws here, while
   * resolveCompositeChecksumValiditySafely turns that into false.
   */
  public boolean resolveCompositeChecksumValidity(CompositeCheckDigit compositeCheckDigit) {
    return this.resolveChecksumValidity(
        this.parseCompositeCheckDigit(compositeCheckDigit),
        this.computeCompositeChecksum(compositeCheckDigit));
  }

  @Override
  public boolean resolveCompositeChecksumValiditySafely(CompositeCheckDigit compositeCheckDigit) {
    boolean validChecksum;
    try {
      validChecksum = this.resolveCompositeChecksumValidity(compositeCheckDigit);
    } catch (Exception e) {
      LOG.warn("Unable to resolve composite checksum validity properly. Probably invalid check digit.", e);
      validChecksum = false;
    }
    return validChecksum;
  }

  /**
   * The line count is checked before the widths, so a wrong count is reported even when widths are
   * also wrong.
   */
  public void validate() {
    this.validateNumberOfLines();
    this.validateNumberOfCharactersInLine();
  }
}
