/*
 * An immutable locator for a run of characters on one line, with both start and end inclusive. A
 * run of length n starting at s therefore ends at s + n - 1, and callers read it with
 * substring(start, end + 1). equals is not overridden, so two positions holding the same numbers
 * are still not equal.
 */
package com.bribetra.dot.mrzparser;

public final class StringPosition {

  public final int endIndex; // Inclusive.
  public final int lineIndex;
  public final int startIndex; // Inclusive.

  public StringPosition(int lineIndex, int startIndex, int endIndex) {
    this.lineIndex = lineIndex;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  public static StringPosition of(int lineIndex, int startIndex, int endIndex) {
    return new StringPosition(lineIndex, startIndex, endIndex);
  }

  public int getEndIndex() {
    return this.endIndex;
  }

  public int getLineIndex() {
    return this.lineIndex;
  }

  public int getStartIndex() {
    return this.startIndex;
  }

  @Override
  public String toString() {
    return "StringPosition{" +
        "lineIndex=" + lineIndex +
        ", startIndex=" + startIndex +
        ", endIndex=" + endIndex +
        "}";
  }
}
