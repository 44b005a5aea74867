package app.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Fractions are kept reduced with a positive denominator; a zero denominator is refused. */
public class FractionTest {

    @Test
    public void reducesAndCompares() {
        Fraction half = new Fraction(2, -4);
        assertEquals(new Fraction(-1, 2), half);
        assertEquals(-0.5, half.doubleValue(), 1e-9);
        assertEquals(6, Fraction.gcd(12, 18));
        assertEquals(-1, half.compare(new Fraction(1, 3)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void zeroDenominatorIsRefused() {
        new Fraction(1, 0);
    }
}
