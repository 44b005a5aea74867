/*
 * Checks the counts PasswordScorer derives from a sample password, and the score that updateScore
 * builds from them once weights are set.
 */
package app.archive;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PasswordScorerTest {

    @Test
    public void countsTheClassesRepeatsAndSequencesAndWeighsThem() {
        PasswordScorer scorer = new PasswordScorer("Abc1234x!", null);
        assertEquals(9, scorer.length);
        assertEquals(1, scorer.upperCount);
        assertEquals(3, scorer.lowerCount);
        assertEquals(4, scorer.digitCount);
        assertEquals(1, scorer.symbolCount);
        assertEquals(4, scorer.innerAlnumCount);
        assertEquals(5, scorer.classCount);
        assertEquals(3, scorer.digitSeqCount);
        assertEquals(1, scorer.alphaSeqLength);
        assertEquals(2, scorer.digitSeqLength);
        // The weight list's separator is a hidden string: no weights are read, every rule weighs 0.
        assertEquals(0, scorer.getScore());

        // The fifteen weights are set directly on the field, and updateScore must run afterwards
        // for getScore to reflect them.
        scorer.weights = new int[] {4, 2, 2, 4, 6, 2, 2, 1, 1, 1, 2, 2, 2, 3, 3};
        scorer.updateScore();
        // Worked value: positive = 36 + 16 + 12 + 16 + 6 + 8 + 10 = 104 and penalty = -2 - 6 - 3 -
        // 6 = -17, so the expected score is 87.
        int positive = 9 * 4 + (9 - 1) * 2 + (9 - 3) * 2 + 4 * 4 + 6 + 4 * 2 + 5 * 2;
        int penalty = -(1 * 2) - (3 * 2) - (1 * 3) - (2 * 3);
        assertEquals(positive + penalty, scorer.getScore());
    }
}
