/*
 * Checks KeyframeSet lookup by a fraction from 0 to 1, with keyframes spread evenly across it,
 * with and without an evaluator, and checks the int evaluator on its own.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Keyframe values between and at the keyframes, with and without an evaluator. */
public class KeyframeSetTest {

    @Test
    public void floatKeyframesInterpolateBetweenTheirNeighbours() {
        KeyframeSet set = KeyframeSet.ofFloat(0f, 10f, 30f);
        // Three keyframes sit at fractions 0, 0.5 and 1. A fraction of 0.25 is halfway through the
        // span from 0 to 10, giving 5; 0.75 is halfway from 10 to 30, giving 20.
        assertEquals(5f, (Float) set.getValue(0.25f), 1e-4);
        assertEquals(20f, (Float) set.getValue(0.75f), 1e-4);
        assertEquals(30f, (Float) set.getValue(1f), 1e-4);
    }

    @Test
    public void evaluatorComputesTheInBetweenValues() {
        KeyframeSet set = KeyframeSet.ofFloat(10f, 30f);
        set.setEvaluator(new FloatEvaluator());
        assertEquals(15f, (Float) set.getValue(0.25f), 1e-4);
        // 10 + 0.5 * (40 - 10) = 25.
        assertEquals(Integer.valueOf(25), new IntEvaluator().evaluate(0.5f, 10, 40));
    }
}
