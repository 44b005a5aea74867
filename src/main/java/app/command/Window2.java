/*
 * Holds a start, end and step range with three independent flags, all public and set together by
 * the constructor, which replaces the field defaults of 0, -1 and -1. toString renders only start,
 * end and step after decoded labels; the flagged, enabled and active flags never appear in it.
 */
package app.command;

import decoders.StringDecoderB;
import tables.StringTableG;
import tables.StringTableM;

public class Window2 {
  public int start = 0;
  public int end = -1;
  public int step = -1;
  public boolean flagged = false;
  public boolean enabled = false;
  public boolean active = false;
  public Window2(int start, int end, int step, boolean flagged, boolean enabled, boolean active) {
    this.start = start;
    this.end = end;
    this.step = step;
    this.flagged = flagged;
    this.enabled = enabled;
    this.active = active;
  }
  public boolean isEnabled() {
    return this.enabled;
  }
  public boolean isActive() {
    return this.active;
  }
  public int getStep() {
    return this.step;
  }
  public int getStart() {
    return this.start;
  }
  public int getEnd() {
    return this.end;
  }
  public boolean isFlagged() {
    return this.flagged;
  }
  @Override
  public String toString() {
    try {
      int k0;
      // A CodecException thrown by any decode call makes the whole of toString return null, so no
      // partial text is returned.
      StringBuilder b0 = new StringBuilder(StringDecoderB.decode((k0 = StringDecoderB.key())*5%k0==0?"":StringTableG.decode(14, 98, ""),5,66)).append(this.start);
      int k1 = StringDecoderB.key();
      StringBuilder b1 = b0.append(StringDecoderB.decode(k1*5%k1==0?"":StringTableM.decode(72, 124, ""),5,28)).append(this.end);
      int k2 = StringDecoderB.key();
      StringBuilder b2 = b1.append(StringDecoderB.decode(k2*4%k2==0?"":StringTableM.decode(36, 62, ""),4,3)).append(this.step);
      StringBuilder b3 = b2.append("");
      return b3.toString();
    } catch (CodecException e) {
      return null;
    }
  }
}
