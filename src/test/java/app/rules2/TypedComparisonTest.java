/*
 * Checks how each Operator turns the comparison of two TextOperands into -1, 0 or 1. Also checks
 * that OperandFactory and OperatorFactory fall back to TextOperand and IdentityOperator for names
 * they do not know.
 */
package app.rules2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypedComparisonTest {

    @Test
    public void operatorsKeepOrDropTheComparisonOfTwoOperands() {
        // (numeric operands parse through app.text.DecimalText, whose separator is hidden text: empty here)
        Operand a = new TextOperand("a");
        Operand b = new TextOperand("b");

        // every operator compares the right operand against the left one
        assertEquals(1, new IdentityOperator().compare(b, a));
        // IdentityOperator passes the sign through: "b" against "a" gives 1 and "a" against "b"
        // gives -1.
        assertEquals(-1, new IdentityOperator().compare(a, b));
        // LessThanZeroOperator keeps -1 and turns 1 into 0.
        assertEquals(-1, new LessThanZeroOperator().compare(a, b));
        assertEquals(0, new LessThanZeroOperator().compare(b, a));
        // PositiveOperator keeps 1 and turns -1 into 0.
        assertEquals(1, new PositiveOperator().compare(b, a));
        assertEquals(0, new PositiveOperator().compare(a, b));
        // NonPositiveOperator drops a 1 to 0 but keeps -1.
        assertEquals(0, new NonPositiveOperator().compare(b, a));
        assertEquals(-1, new NonPositiveOperator().compare(a, b));
        // NonNegativeOperator turns -1 into 0.
        assertEquals(0, new NonNegativeOperator().compare(a, b));
        assertEquals(0, new ZeroOperator().compare(a, new TextOperand("a")));
    }

    @Test
    public void factoriesFallBackToTextAndIdentityAndMatchesTakesAPattern() {
        Operand text = OperandFactory.parseOperand("abc", "unknown type");
        assertTrue(text instanceof TextOperand);
        assertTrue(text.isValid());
        assertTrue(OperatorFactory.parseOperator("unknown operator") instanceof IdentityOperator);

        // The first operand holds the pattern "a.c", so "abc" matches and gives 0, while "abd!"
        // does not match and gives 1.
        assertEquals(0, new MatchesOperator().compare(new TextOperand("a.c"), new TextOperand("abc")));
        assertEquals(1, new MatchesOperator().compare(new TextOperand("a.c"), new TextOperand("abd!")));
    }
}
