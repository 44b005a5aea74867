package m0.b.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import m0.b.eval.EvalException;
import org.junit.After;
import org.junit.Test;

/**
 * Job 1 of the vendor part: the expression parser that the components' visible/enabled/checked attributes go
 * through (ComponentBase, CheckboxComponent, RadioButtonElement, VisualElement). The operator names that the
 * grammar compares tokens with are hidden (""), so a whole expression stops at the first operator step; the test
 * runs the tokenizer and the literal step, and the error path of a malformed expression.
 */
public class ExpressionParserTest {

    @After
    public void tearDown() {
        ExpressionParser.setPrefix("");
        ExpressionParser.setSuffix("");
    }

    private static List<String> tokens(String expression) {
        ExpressionParser parser = new ExpressionParser();
        parser.chars = expression.toCharArray();
        parser.length = parser.chars.length;
        List<String> out = new ArrayList<>();
        for (parser.nextToken(); !parser.token.isEmpty(); parser.nextToken()) {
            out.add(parser.tokenType + ":" + parser.token);
        }
        return out;
    }

    @Test
    public void tokensOfLogicComparisonArithmeticAndLiterals() {
        assertEquals(Arrays.asList("5:(", "1:12.5", "5:>=", "1:10", "5:)", "5:&&", "2:a b", "5:||", "3:TRUE",
                        "5:!=", "1:3", "5:*", "1:2"),
                tokens("(12.5 >= 10) && 'a b' || TRUE != 3*2"));
    }

    @Test
    public void literalsTakeTheirValuesAndANumbersAffixes() {
        ExpressionParser.setPrefix("EUR");
        ExpressionParser.setSuffix("K");
        Object[] expected = {12.0, "x y", Boolean.FALSE};
        String[] given = {"12EURK", "'x y'", "false"};
        for (int i = 0; i < given.length; i++) {
            ExpressionParser parser = new ExpressionParser();
            parser.chars = given[i].toCharArray();
            parser.length = parser.chars.length;
            parser.nextToken();
            assertEquals(expected[i], parser.parseLiteral().getValue());
        }
    }

    @Test
    public void aMalformedExpressionTakesTheErrorPath() {
        try {
            new ExpressionParser().parseInput("(");
            fail();
        } catch (EvalException e) {
            assertEquals("(5", e.getMessage());
        }
        assertFalse(ExpressionParser.evaluateToBoolean("1 +"));
        assertEquals(null, ExpressionParser.parse(")"));
    }
}
