package m0.b.y0.z2.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3 of the vendor part: the colour id lookup that the session hands on in its core components. */
@RunWith(RobolectricTestRunner.class)
public class IntegerParserTest {

    @Test
    public void findsAColourAndFallsBackToTheSecondName() {
        IntegerParser parser = IntegerParser.getInstance();
        assertEquals(Integer.valueOf(0xFFFF0000), parser.findId("#FF0000"));
        assertEquals(Integer.valueOf(0x8000FF00), parser.findIdInType("plain", "#8000FF00"));
        assertEquals(Integer.valueOf(0xFF0000FF), parser.findIdInType("#0000FF", "#8000FF00"));
        assertNull(parser.findIdInType("plain", "other"));
    }
}
