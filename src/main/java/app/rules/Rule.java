/*
 * Tests a list of entries against the left expression and writes one result into the preference
 * value whose index is parsed from right. apply walks the entries in order. Each entry's precision
 * picks a numeric comparison through matches or a string comparison of formatted texts, and its
 * scale picks the operator. The first entry that matches has its suffix formatted and stored,
 * which ends the walk. If none matches, the formatted fallback is stored instead. An unknown code
 * throws RuleSyntaxException, and an unparsable number throws RuleValueException.
 */
package app.rules;

import java.util.Vector;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.command.Measurement;
import app.core.rules.errors.RuleSyntaxException;
import app.core.rules.errors.RuleValueException;
import app.ui.expr.MessageFormatter;
import app.text.IntParser;
import cipher.CipherDecoder;
import decode.CharDecoder;
import encoding.KeyDecoder;
import encoding.PairDecoder;
import encoding.TextDecoder;
import lombok.SneakyThrows;
import strings.OffsetDecoder;
import strings.ShiftDecoder;
import strings.StringDecoder;

public class Rule {
  /**
   * Expression that is formatted again for each entry; numeric entries need it to format to text
   * that Double.parseDouble accepts.
   */
  public String left = null;
  /**
   * Index text turned into the target preference slot by IntParser.toInt, used for both the
   * matched and the fallback result.
   */
  public String right = null;
  /**
   * Expression that is formatted and stored only when no entry matches.
   */
  public String fallback = null;
  /**
   * Measurement entries in insertion order; the order decides the result because the first match
   * wins.
   */
  public Vector entries = null;
  public ConfigurationPage context = null;

  public Rule(ConfigurationPage context, String left, String right, String fallback) {
    this.context = context;
    this.left = left;
    this.right = right;
    this.fallback = fallback;
    entries = new Vector();
  }

  public void addEntry(Measurement measurement) {
    try {
      entries.addElement(measurement);
    } catch (RuleException exc) {
    }
  }

  @SneakyThrows
  public void apply() {
    boolean found;
    Measurement measure;
    String output;
    try {

      // Loop through all the rule entries and stop at the first match
      for (int i = 0; i < entries.size(); i++) {
        measure = (Measurement)entries.elementAt(i);
        found = false;
        // Precision 78 sends the entry to matches and 83 to string comparison; any other code
        // throws, so one bad entry stops the walk even if a later entry would have matched.
        switch (measure.getPrecision()) {
          case 78:

            // Compare numeric values
            found = matches(measure);
            break;
          case 83:

            // Compare string values
            String value1 = MessageFormatter.formatPlain(context, left, MessageFormatter.NO_CONTEXT);
            String value2 = MessageFormatter.formatPlain(context, measure.getText(), MessageFormatter.NO_CONTEXT);
            // Scale codes map to operators: 10 equal, 70 not equal, 20 greater, 30 less, 50
            // greater or equal, 40 less or equal, 60 contains. String order comes from compareTo,
            // so "10" against "9" under 20 is false because '1' sorts before '9'.
            switch (measure.getScale()) {
              case 10:
                found = value1.equals(value2);
                break;
              case 70:
                found = !value1.equals(value2);
                break;
              case 20:
                found = value1.compareTo(value2) > 0;
                break;
              case 30:
                found = value1.compareTo(value2) < 0;
                break;
              case 50:
                found = value1.compareTo(value2) >= 0;
                break;
              case 40:
                found = value1.compareTo(value2) <= 0;
                break;
              case 60:
                // True whenever value2 appears anywhere in value1, and always true when value2
                // formats to an empty string, since indexOf returns 0 for it.
                found = value1.indexOf(value2) >= 0;
                break;
              default: {
                int seed1;
                int seed2;
                int seed3;
                // An unknown string operator throws, with the offending scale appended to the
                // message.
                throw new RuleSyntaxException(0,
                  StringDecoder.decode(5, 58,
                    (seed1 = StringDecoder.seed()) * 4 % seed1 != 0 ? KeyDecoder.decode(39, "") : ""),
                  new StringBuilder(StringDecoder.decode(5, 5,
                    (seed2 = StringDecoder.seed()) * 3 % seed2 == 0 ? "" : PairDecoder.decode("", 81, 95)))
                    .append(measure.getScale())
                    .append(StringDecoder.decode(2, 109,
                      (seed3 = StringDecoder.seed()) * 2 % seed3 == 0 ? "" : StringDecoder.decode(37, 76, "")))
                    .toString());
              }
            }
            break;
          default: {
            int seed1;
            int seed2;
            int seed3;
            // An unknown precision throws, with the precision value appended to the message.
            throw new RuleSyntaxException(0,
              StringDecoder.decode(5, 13,
                (seed1 = StringDecoder.seed()) * 3 % seed1 == 0 ? "" : OffsetDecoder.decode(40, 113, "")),
              new StringBuilder(StringDecoder.decode(5, 92,
                (seed2 = StringDecoder.seed()) * 4 % seed2 == 0 ? "" : PairDecoder.decode("", 5, 12)))
                .append(measure.getPrecision())
                .append(StringDecoder.decode(3, 123,
                  (seed3 = StringDecoder.seed()) * 2 % seed3 != 0 ? CharDecoder.decode("", 59) : ""))
                .toString());
          }
        }

        // If we have a match, then store the result
        if (found) {
          // Only the winning entry's suffix is formatted; returning here keeps later entries from
          // being evaluated or able to throw.
          output = MessageFormatter.formatPlain(context, measure.getSuffix(), MessageFormatter.NO_CONTEXT);
          Preferences.getInstance().setValue(context, IntParser.toInt(right), output);
          return;
        }
      }

      // If there was no match, then store the fallback result
      output = MessageFormatter.formatPlain(context, fallback, MessageFormatter.NO_CONTEXT);
      // Reached only when no entry matched, including when entries is empty.
      Preferences.getInstance().setValue(context, IntParser.toInt(right), output);
    } catch (RuleException exc) {
    }
  }

  /**
   * Parses the formatted left as a double and takes the entry's own value from parseValue. A
   * failure in either is wrapped as RuleValueException naming left and the entry text, with the
   * original as cause.
   */
  @SneakyThrows
  public final boolean matches(Measurement measurement) {
    double value1, value2;
    try {
      value1 = Double.parseDouble(MessageFormatter.formatPlain(context, left, MessageFormatter.NO_CONTEXT));
      value2 = measurement.parseValue(context);
    } catch (Exception exc) {
      int seed1;
      int seed2;
      int seed3;
      throw new RuleValueException(0,
        StringDecoder.decode(4, 102,
          (seed1 = StringDecoder.seed()) * 3 % seed1 == 0 ? "" : TextDecoder.decode("", 17)),
        new StringBuilder(StringDecoder.decode(2, 37,
          (seed2 = StringDecoder.seed()) * 3 % seed2 != 0 ? CipherDecoder.decode(120, "") : ""))
          .append(left)
          .append(StringDecoder.decode(4, 44,
            (seed3 = StringDecoder.seed()) * 5 % seed3 == 0 ? "" : CharDecoder.decode("", 78)))
          .append(measurement.getText()).toString(), exc);
    }
    // Same codes as the string branch, but 60 has no numeric case and throws here. Equality is
    // exact: left "1.0" equals an entry value of 1, while "3.5" under 20 against 2 gives true.
    switch (measurement.getScale()) {
      case 10:
        return value1 == value2;
      case 70:
        return value1 != value2;
      case 20:
        return value1 > value2;
      case 30:
        return value1 < value2;
      case 50:
        return value1 >= value2;
      case 40:
        return value1 <= value2;
      default: {
        int seed1;
        int seed2;
        int seed3;
        throw new RuleSyntaxException(0,
          StringDecoder.decode(2, 55,
            (seed1 = StringDecoder.seed()) * 2 % seed1 == 0 ? "" : ShiftDecoder.decode("", 5, 69)),
          new StringBuilder(StringDecoder.decode(5, 121,
            (seed2 = StringDecoder.seed()) * 4 % seed2 != 0 ? StringDecoder.decode(44, 44, "") : ""))
            .append(measurement.getScale())
            .append(StringDecoder.decode(4, 36,
              (seed3 = StringDecoder.seed()) * 2 % seed3 == 0 ? "" : StringDecoder.decode(11, 124, "")))
            .toString());
      }
    }
  }
}
