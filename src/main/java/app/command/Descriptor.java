/*
 * Holds a mutable description made of owner, kind, name and tag strings plus enabled and visible
 * flags, read through plain getters or the public fields. The constructor sets five of the six
 * values, and toString joins those five in constructor order.
 */
package app.command;

import decoders.NumberDecoder;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;

public class Descriptor {
  // All of these are mutable
  public String owner = null;
  public String kind = null;
  public boolean enabled = false;
  public String name = null;
  public String tag = null;
  /**
   * This flag is not a constructor parameter, so it stays true unless a caller assigns the field
   * afterwards; toString leaves it out.
   */
  public boolean visible = true;
  
  public Descriptor(String owner, String kind, boolean enabled, String name, String tag) {
    this.owner = owner;
    this.kind = kind;
    this.enabled = enabled;
    this.name = name;
    this.tag = tag;
  }
   
  public String getName() {
    return this.name;
  }
  public String getTag() {
    return this.tag;
  }
  public String getOwner() {
    return this.owner;
  }
  public String getKind() {
    return this.kind;
  }
  public boolean isEnabled() {
    return this.enabled;
  }
  public boolean isVisible() {
    return visible;
  }
  
  @Override
  public String toString() {
    try {
      int k0;
      // Each step appends a decoded separator and then one field value, so the output reads owner,
      // kind, enabled, name, tag.
      StringBuilder b0 = new StringBuilder(StringTableJ.decode((k0 = StringTableJ.key())*2%k0==0?"":NumberDecoder.decode("", 16),6,31)).append(this.owner);
      int k1 = StringTableJ.key();
      StringBuilder b1 = b0.append(StringTableJ.decode(k1*2%k1==0?"":StringTableG.decode(39, 69, ""),4,109)).append(this.kind);
      int k2 = StringTableJ.key();
      StringBuilder b2 = b1.append(StringTableJ.decode(k2*2%k2==0?"":StringDecoder.decode("", 118, 87),2,50)).append(this.enabled);
      int k3 = StringTableJ.key();
      StringBuilder b3 = b2.append(StringTableJ.decode(k3*5%k3==0?"":StringTableJ.decode("", 82, 11),5,42)).append(this.name);
      int k4 = StringTableJ.key();
      StringBuilder b4 = b3.append(StringTableJ.decode(k4*5%k4==0?"":StringTableJ.decode("", 60, 111),5,100)).append(this.tag);
      StringBuilder b5 = b4.append("");
      return b5.toString();
    } catch (StateException e) {
      // Only StateException is turned into null here; any other runtime exception from decoding
      // reaches the caller.
      return null;
    }
  }
}
