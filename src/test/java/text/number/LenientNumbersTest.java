package text.number;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Numbers read leniently from text, and the markers that stand for text that is no number. */
public class LenientNumbersTest {

    @Test
    public void readsDoubleFloatAndIntFromText() {
        assertEquals(12.5, LenientNumbers.parseDouble("12.5"), 1e-9);
        assertEquals(-0.25f, LenientNumbers.parseFloat("-0.25"), 1e-6f);
        assertEquals(42, LenientNumbers.parseInt("42"));
    }

    @Test
    public void textThatIsNoNumberGivesTheMinValueMarkers() {
        assertEquals(Float.MIN_VALUE, LenientNumbers.parseFloat("10%"), 0f);
        assertEquals(Float.MIN_VALUE, LenientNumbers.parseFloat(null), 0f);
        assertEquals(Integer.MIN_VALUE, LenientNumbers.parseInt("4x"));
    }
}
