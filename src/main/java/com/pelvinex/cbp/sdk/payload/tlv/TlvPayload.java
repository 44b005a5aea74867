/*
 * Extends TvlEntry with a TokenKey and free text, and adds a decoder that turns encoded label
 * strings into readable text. toString passes each label through a string-table decoder and then
 * through decode. It then appends the key, the entry's timestamp, unpredictable number, ATC,
 * transaction type, cryptogram and the text. Every accessor and toString update the static
 * branchSeed and branchState counters, and their parity decides which branch each one takes.
 */
package com.pelvinex.cbp.sdk.payload.tlv;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.d.Signature;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import app.strings.StringHelper;

import codec.StringDecoderE;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class TlvPayload
    extends TvlEntry {


  public TokenKey key;
  public String text;
  /**
   * Indexed as row * gridSize + column, where the row is a char divided by gridSize and the column
   * its remainder.
   */
  public static char[] table = new char[]{};
  public static char gridSize = 5;

  // Branch counters: branchSeed stays even and branchState odd, which keeps the trap branches closed
  public static int branchState = 1;
  public static int branchSeed;



  // Digraph substitution over the key table, followed by an XOR mask on every char
  public static String decode(String input, int length, byte change) {
    char[] prepared = null;
    // The lock serializes decoding because the pair index and the row and column scratch values
    // live in shared static fields of Signature; two threads decoding at once would overwrite each
    // other's positions.
    synchronized (Signature.lock) {
      if (input != null) {
        prepared = input.toCharArray();
      }
      char[] localTable = table;
      int localGrid = gridSize;
      char[] output = new char[length];
      int paddedLength = length;
      // For an odd length the last char has no partner, so it is shifted down by change alone and
      // left out of pairing; length 7 pairs indices 0 to 5 and shifts index 6.
      if (length % 2 != 0) {
        paddedLength -= 1;
        output[paddedLength] = (char) (prepared[paddedLength] - change);
      }
      if (paddedLength > 1) {
        Signature.pairIndex = 0;
        while (Signature.pairIndex < paddedLength) {
          Signature.first = prepared[Signature.pairIndex];
          Signature.second = prepared[Signature.pairIndex + 1];
          // Identical chars in a pair skip the grid; each is only shifted down by change.
          if (Signature.first == Signature.second) {
            output[Signature.pairIndex] = (char) (Signature.first - change);
            output[Signature.pairIndex + 1] = (char) (Signature.second - change);
          } else {
            Signature.row1 = Signature.first / localGrid;
            Signature.col1 = Signature.first % localGrid;
            Signature.row2 = Signature.second / localGrid;
            Signature.col2 = Signature.second % localGrid;
            // Same column: both chars move up one row, wrapping at the top; with gridSize 5, chars
            // 7 and 12 sit at rows 1 and 2 of column 2 and become table indices 2 and 7.
            if (Signature.col1 == Signature.col2) {
              Signature.row1 = (Signature.row1 + localGrid - 1) % localGrid;
              Signature.row2 = (Signature.row2 + localGrid - 1) % localGrid;
              int index1 = Signature.row1 * localGrid + Signature.col1;
              int index2 = Signature.row2 * localGrid + Signature.col2;
              output[Signature.pairIndex] = localTable[index1];
              output[Signature.pairIndex + 1] = localTable[index2];
            } else if (Signature.row1 == Signature.row2) {
              Signature.col1 = (Signature.col1 + localGrid - 1) % localGrid;
              Signature.col2 = (Signature.col2 + localGrid - 1) % localGrid;
              int index1 = Signature.row1 * localGrid + Signature.col1;
              int index2 = Signature.row2 * localGrid + Signature.col2;
              output[Signature.pairIndex] = localTable[index1];
              output[Signature.pairIndex + 1] = localTable[index2];
            } else {
              // Otherwise the pair swaps columns across the rectangle it spans; with gridSize 5,
              // chars 7 (row 1, column 2) and 13 (row 2, column 3) become indices 8 and 12.
              int index1 = Signature.row1 * localGrid + Signature.col2;
              int index2 = Signature.row2 * localGrid + Signature.col1;
              output[Signature.pairIndex] = localTable[index1];
              output[Signature.pairIndex + 1] = localTable[index2];
            }
          }
          Signature.pairIndex += 2;
        }
      }
      // The mask covers every output char, including those from the shift branches and the odd
      // trailing char.
      for (int i = 0; i < length; i++) {
        output[i] ^= 0x359a;
      }
      return new String(output);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    int seed = StringTableG.seed();
    String fallback = seed * 3 % seed != 0 ? StringDecoder.decode("", 87, 83) : "";
    // Each label takes two decoding steps: the string table yields the encoded text, and decode,
    // using a length and change byte computed from Android calls on fixed arguments, turns it into
    // readable text; intern then shares identical label strings.
    builder.append(decode(StringTableG.decode(71, 1, fallback), 10 - TextUtils.getOffsetBefore("", 0),
        (byte) (-16777216 - Color.rgb(0, 0, 0))).intern()).append(key);
    seed = StringTableG.seed();
    String encoded = StringTableG.decode(10, 3, seed * 2 % seed == 0 ? "" : StringDecoderE.decode(103, ""));
    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    builder.append(decode(encoded, (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 13,
        (byte) (View.resolveSizeAndState(0, 0, 0) + 94)).intern()).append(getTimeStamp());
    seed = StringTableG.seed();
    builder.append(decode(StringTableG.decode(112, 1, seed * 3 % seed == 0 ? "" : StringTableM.decode(114, 92, "")),
        Color.argb(0, 0, 0, 0) + 24, (byte) (58 - TextUtils.indexOf("", '0', 0, 0))).intern())
        .append(getUnpredictableNumber());
    seed = StringTableG.seed();
    encoded = StringTableG.decode(10, 5, seed * 2 % seed != 0 ? StringTableA.decode(61, 58, "") : "");
    float complexValue = TypedValue.complexToFloat(0);
    builder.append(decode(encoded, 8 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
        (byte) (View.combineMeasuredStates(0, 0) + 52)).intern()).append(getAtc());
    seed = StringTableG.seed();
    encoded = StringTableG.decode(90, 1, seed * 3 % seed == 0 ? "" : StringTableG.decode(55, 79, ""));
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    builder.append(decode(encoded, 19 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
        (byte) (TextUtils.getOffsetBefore("", 0) + 125)).intern()).append(getTransactionType());
    seed = StringTableG.seed();
    builder.append(decode(StringTableG.decode(43, 5, seed * 3 % seed != 0 ? StringHelper.transform("", 65) : ""),
        TextUtils.getOffsetBefore("", 0) + 15, (byte) (49 - TextUtils.getTrimmedLength(""))).intern())
        .append(getCryptogram());
    seed = StringTableG.seed();
    String result = builder.append(decode(StringTableG.decode(4, 3, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 70, 12)),
        Color.green(0) + 8, (byte) (47 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern())
        .append(text)
        .toString();
    // With branchSeed 0, next is 43, which is odd, so branchState becomes 43 and the method
    // returns here; an even branchSeed is what makes next odd.
    int next = branchSeed + 43;
    branchState = next % 128;
    if (next % 2 != 0) {
      return result;
    }
    int trap = 14 / 0;
    return result;
  }

    public TokenKey getKey() {
        int step = branchSeed + 69;
        branchState = step % 128;
        TokenKey current = key;
        int next = branchSeed + 121;
        branchState = next % 128;
        if (next % 2 != 0) {
        return current;
    }
        ((TlvPayload) null).hashCode();
        return current;
  }

    public String getText() {
        // This getter writes branchSeed from branchState: with branchState 43, step is 120, so
        // branchSeed becomes 120, which is even, and step fails the odd test.
        int step = branchState + 77;
        branchSeed = step % 128;
        String current = text;
        if (step % 2 != 0) {
        int length = ((Object[]) null).length;
    }
        return current;
  }

    public void setText(String text) {
        // With branchSeed 120, step is 207, branchState becomes 79, and the even test fails, so
        // only the assignment takes effect.
        int step = branchSeed + 87;
        branchState = step % 128;
        this.text = text;
        if (step % 2 == 0) {
        int length = ((Object[]) null).length;
    }
  }

    public void setKey(TokenKey key) {
        // Both steps add odd numbers to branchSeed, so an even branchSeed leaves branchState odd;
        // with branchSeed 0, branchState ends at 37.
        int step = branchSeed + 57;
        branchState = step % 128;
        this.key = key;
        int next = branchSeed + 37;
        branchState = next % 128;
        if (next % 2 == 0) {
        int trap = 98 / 0;
    }
  }
}
