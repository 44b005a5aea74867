/*
 * Pairs an int index with a label string, both public and set by the constructor, and renders them
 * as decoded prefix text followed by each value.
 */
package app.command;

import decoders.StringDecoderB;
import app.strings.StringHelper;
import tables.StringTableA;

public class IndexedLabel {
  
  public int index = 0;
  public String label = null;
  
  public IndexedLabel(int index, String label) {
    this.index = index;
    this.label = label;
  }
  
  public int getIndex() {
    return this.index;
  }
  
  public String getLabel() {
    return this.label;
  }
  
  @Override
  public String toString() {
    try {
      int k0;
      // StringHelper.transform decodes each prefix, and the text reads index then label; an
      // EncodeException during decoding makes toString return null.
      StringBuilder b0 = new StringBuilder(StringHelper.transform((k0 = StringHelper.randomOneToSeventyFive())*3%k0==0?"":StringDecoderB.decode("",41,88),2)).append(this.index);
      int k1 = StringHelper.randomOneToSeventyFive();
      StringBuilder b1 = b0.append(StringHelper.transform(k1*3%k1==0?"":StringTableA.decode(2, 66, ""),4)).append(this.label);
      StringBuilder b2 = b1.append("");
      return b2.toString();
    } catch (EncodeException e) {
      return null;
    }
  }
  
}
