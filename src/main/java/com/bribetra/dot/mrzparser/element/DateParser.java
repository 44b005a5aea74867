package com.bribetra.dot.mrzparser.element;

/**
 * Parses an MRZ date value (YYMMDD).
 */
public interface DateParser {

  Date parse(String value);
}
