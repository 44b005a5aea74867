package app.ui.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;

import org.junit.Test;

/**
 * Job 5 of issue 4: message templates take their placeholders from the page's registers; the calculator evaluates
 * what its hidden operator names leave it (plain numbers) and refuses the rest.
 */
public class MessageFormatterTest {

    @Test
    public void placeholdersTakeThePagesRegistersAndABadOneStaysAsWritten() {
        ConfigurationPage page = new ConfigurationPage(null, "home", null);
        Preferences.instance().setText(page, 3, "Ana");

        assertEquals("Hello Ana, #S{x} and #Z{3}.",
                MessageFormatter.formatPlain(page, "Hello #S{3}, #S{x} and #Z{3}.", MessageFormatter.NO_CONTEXT));
        assertEquals("Hi", MessageFormatter.formatPlain(page, "Hi", MessageFormatter.NO_CONTEXT));
    }

    @Test
    public void calculatorEvaluatesANumberAndRefusesLeftoversAndNonNumbers() {
        ExpressionCalculator calculator = new ExpressionCalculator();
        assertEquals(12.5, calculator.evaluate(" 12.5 ", 0), 1e-9);
        assertThrows(ArithmeticException.class, () -> calculator.evaluate("3 4", 0));
        assertThrows(ArithmeticException.class, () -> calculator.evaluate("x", 0));
    }
}
