package app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.command.Measurement;
import app.configuration.ConfigurationPage;
import app.core.rules.errors.RuleSyntaxException;
import app.core.rules.errors.RuleValueException;
import app.prefs.Preferences;
import org.junit.Test;

/**
 * Job 2 (rules): a Rule compares its input with each entry in turn, as BranchProcessor builds them (a comparison
 * code, 78 for numbers and 83 for text, the value and the result), and writes the first match's result, else its
 * fallback, to its output register; a comparison it does not know, or a number that is none, is an error.
 */
public class RuleTest {

    private final ConfigurationPage page = new ConfigurationPage(null, "rules", null);

    private String apply(String input, Measurement... entries) {
        Rule rule = new Rule(page, input, "30", "fallback");
        for (Measurement entry : entries) {
            rule.addEntry(entry);
        }
        rule.apply();
        return Preferences.getInstance().getValue(page, 30);
    }

    @Test
    public void theFirstMatchingEntryChoosesTheResult() {
        // text: 20 greater, 30 less, 60 contains; numbers: 40 at most, 50 at least, 70 not equal
        assertEquals("less", apply("abc", new Measurement(20, 83, "abd", "greater"), new Measurement(30, 83, "abd", "less")));
        assertEquals("has", apply("xbcx", new Measurement(10, 83, "bc", "same"), new Measurement(60, 83, "bc", "has")));
        assertEquals("atmost", apply("7.5", new Measurement(50, 78, "8", "atleast"), new Measurement(40, 78, "7.5", "atmost")));
        assertEquals("first", apply("2", new Measurement(70, 78, "3", "first"), new Measurement(70, 78, "4", "second")));
        assertEquals("fallback", apply("10", new Measurement(10, 83, "1", "one")));
    }

    @Test
    public void anUnknownComparisonOrANonNumberIsAnError() {
        try {
            apply("abc", new Measurement(99, 83, "abc", "x"));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof RuleSyntaxException);
        }
        try {
            apply("abc", new Measurement(10, 78, "1", "x"));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof RuleValueException);
        }
    }
}
