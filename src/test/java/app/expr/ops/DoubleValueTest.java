package app.expr.ops;

import static org.junit.Assert.assertEquals;

import app.expr.error.EvalException;
import java.math.BigDecimal;
import org.junit.Test;

/**
 * Job 2 (typed operators): a Double operand computes in decimal, so sums and differences keep their exact digits;
 * an operation without an operator is refused. The operators' symbols are hidden strings (empty here), so apply
 * itself matches none of them.
 */
public class DoubleValueTest {

    @Test
    public void decimalArithmeticKeepsExactDigits() {
        assertEquals(new BigDecimal("0.3"), new DoubleValue(0.1).add2(new DoubleValue(0.2)));
        assertEquals(new BigDecimal("0.7"), new DoubleValue(1.1).subtract2(new DoubleValue(0.4)));
        assertEquals(new BigDecimal("0.06"), new DoubleValue(0.2).multiply2(new DoubleValue(0.3)));
    }

    @Test(expected = EvalException.class)
    public void anOperationWithoutAnOperatorIsRefused() {
        new DoubleValue(1).apply(new DoubleValue(2), "");
    }
}
