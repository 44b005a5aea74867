/*
 * Formats an expression, runs it through ExpressionCalculator, and stores the evaluated number as
 * text in the preference slot given by index. Callers set name and index, plus cursor if needed,
 * before calling store. A failure in calculate becomes an AppException.
 */
package app.rules;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.prefs.Preferences;
import app.errors3.AppException;
import app.ui.expr.ExpressionCalculator;
import app.ui.expr.MessageFormatter;
import app.text.DecimalText;
import decode.CharDecoder;
import encoding.KeyDecoder;
import lombok.SneakyThrows;
import strings.RotatingDecoder;

public class VariableSetter {
  public ConfigurationPage context = null;
  /**
   * Expression text; it must be set before store, which formats it with the cursor.
   */
  public String name = null;
  /**
   * Target preference slot; it stays 0 if setIndex is never called.
   */
  public int index = 0;
  /**
   * Passed to the formatter and null unless assigned through the public field.
   */
  public ConfigurationCursor cursor = null;

  public VariableSetter(ConfigurationPage context) {
    this.context = context;
  }

  @SneakyThrows
  public void store() {
    ExpressionCalculator calculator = new ExpressionCalculator();
    String text = MessageFormatter.formatPlain(context, name, cursor);
    try {
      // A failure here is rethrown as AppException, with the formatted text and the original
      // message in its text and the exception as its cause.
      text = calculator.calculate(text);
    } catch (Exception exception) {
      int seed1;
      int seed2;
      int seed3;
      throw new AppException(0,
        RotatingDecoder.decode((seed1 = RotatingDecoder.seed()) * 5 % seed1 == 0 ? "" : CharDecoder.decode("", 51), 1, 7),
        new StringBuilder(RotatingDecoder.decode(
          (seed2 = RotatingDecoder.seed()) * 3 % seed2 == 0 ? "" : CharDecoder.decode("", 111), 6, 114))
          .append(text)
          .append(RotatingDecoder.decode(
            (seed3 = RotatingDecoder.seed()) * 2 % seed3 == 0 ? "" : KeyDecoder.decode(111, ""), 2, 121))
          .append(exception.getMessage()).toString(), exception);
    }
    // evaluate takes the calculated text with 0.0 as its second argument, and the resulting double
    // is turned into text by DecimalText before it is stored.
    double value = calculator.evaluate(text, 0.0);
    Preferences.getInstance().setValue(context, index, DecimalText.formatDouble(value));
  }

  public void setName(String name) {
    try {
      this.name = name;
    } catch (ValueException exc) {
    }
  }

  public void setIndex(int index) {
    try {
      this.index = index;
    } catch (ValueException exc) {
    }
  }

}
