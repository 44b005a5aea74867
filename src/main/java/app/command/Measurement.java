/*
 * Holds a measurement description: scale and precision ints plus a text expression and a suffix
 * string. parseValue resolves the text against a ConfigurationPage through
 * MessageFormatter.formatPlain with no extra context and reads the result as a double. A
 * non-numeric result becomes an IoFailureException. toString lists scale, precision, text and
 * suffix after decoded labels.
 */
package app.command;

import app.configuration.ConfigurationPage;
import app.errors3.IoFailureException;
import app.ui.expr.MessageFormatter;
import decoders.NumberDecoder;
import lombok.SneakyThrows;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;

public class Measurement {
  public int scale = 0;
  public int precision = 0;
  public String text = null;     
  public String suffix = null;
  public Measurement(int scale, int precision, String text, String suffix) {
    this.scale = scale;
    this.precision = precision;
    this.text = text;
    this.suffix = suffix;
  }
  
  // The checked IoFailureException is thrown without being declared
  @SneakyThrows
  public double parseValue(ConfigurationPage ac) {
    try {
      // Double.parseDouble ignores leading and trailing whitespace, so a formatted result of " 2.5
      // " yields 2.5, while "2.5kg" fails and goes to the catch.
      return Double.parseDouble(MessageFormatter.formatPlain(ac, this.text, MessageFormatter.NO_CONTEXT));
    } catch (NumberFormatException e) {
      int k0;
      int k1;
      int k2;
      // The error uses code 0 and keeps the NumberFormatException as its cause; its detail embeds
      // the raw text field, not the formatted value, between two decoded fragments.
      throw new IoFailureException(0, StringTableG.decode(113, 5, (k0 = StringTableG.key())*3%k0==0?"":StringTableA.decode(55, 32, "")), StringTableG.decode(95, 1, (k1 = StringTableG.key())*3%k1==0?"":StringDecoder.decode("",77,46))+text+StringTableG.decode(32, 5, (k2 = StringTableG.key())*5%k2==0?"":StringHelper.transform("",67)), e);
    }
  }
  
  
  public int getScale() {
    return this.scale;
  }
  
  public String getSuffix() {
    return this.suffix;
  }
  public int getPrecision() {
    return this.precision;
  }

  public String getText() {
    return this.text;
  }
    
  @Override
  public String toString() {
    try {
      int k0;
      StringBuilder b0 = new StringBuilder(StringDecoder.decode((k0 = StringDecoder.key())*4%k0==0?"":StringTableG.decode(36, 105, ""),121,5)).append(this.scale);
      int k1 = StringDecoder.key();
      StringBuilder b1 = b0.append(StringDecoder.decode(k1*3%k1==0?"":StringTableM.decode(125, 113, ""),122,1)).append(this.precision);
      int k2 = StringDecoder.key();
      StringBuilder b2 = b1.append(StringDecoder.decode(k2*3%k2==0?"":NumberDecoder.decode("", 116),70,4)).append(this.text);
      int k3 = StringDecoder.key();
      StringBuilder b3 = b2.append(StringDecoder.decode(k3*3%k3==0?"":StringTableM.decode(116, 64, ""),11,3)).append(this.suffix);
      StringBuilder b4 = b3.append("");
      return b4.toString();
    } catch (LimitException e) {
      return null;
    }
  }
  
}
