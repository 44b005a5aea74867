/*
 * An immutable pair of a line index and a character index that points at one character in the MRZ
 * lines, such as a check digit. The constructor and of both take the line index first, and
 * toString prints both indexes.
 */
package com.bribetra.dot.mrzparser;

public final class CharacterPosition {

  public final int characterIndex;
  public final int lineIndex;


  public CharacterPosition(int lineIndex, int characterIndex) {
    this.lineIndex = lineIndex;
    this.characterIndex = characterIndex;
  }

  public static CharacterPosition of(int lineIndex, int characterIndex) {
    return new CharacterPosition(lineIndex, characterIndex);
  }

  public int getCharacterIndex() {
    return this.characterIndex;
  }

  public int getLineIndex() {
    return this.lineIndex;
  }

  @Override
  public String toString() {
    return "CharacterPosition{" +
        "lineIndex=" + lineIndex +
        ", characterIndex=" + characterIndex +
        "}";
  }
}
