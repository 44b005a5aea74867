/*
 * Computes a check digit by weighting each character with 7, 3, 1 in a repeating cycle and taking
 * the sum modulo 10. Digits count as themselves, A to Z count as 10 to 35, and the filler '<'
 * counts as 0. Example: "1A" gives 1*7 + 10*3 = 37, so 7. Lowercase and other characters throw
 * IllegalArgumentException, and an empty string gives 0.
 */
package com.bribetra.dot.mrzparser.checksum;

public class DefaultChecksumCalculator implements ChecksumCalculator {

  public static final int[] WEIGHTS = { 7, 3, 1 };


  @Override
  public int calculate(String data) {
    int checksum = 0;

    for (int i = 0; i < data.length(); i++) {
      checksum += getCharacterValue(data.charAt(i)) * WEIGHTS[i % WEIGHTS.length];
    }

    return checksum % 10;
  }

  private int getCharacterValue(char c) {
    if (isFiller(c)) {
      return 0;
    }

    if (isDigit(c)) {
      return c - '0';
    }

    if (isAlphabet(c)) {
      return c - 'A' + 10;
    }

    throw new IllegalArgumentException("Invalid character in MRZ: " + c);
  }

  private boolean isAlphabet(char c) {
    return (c >= 'A') && (c <= 'Z');
  }

  private boolean isDigit(char c) {
    return (c >= '0') && (c <= '9');
  }

  private boolean isFiller(char c) {
    return c == '<';
  }
}
