/*
 * Scores a password by tallying character classes, case-insensitive repeats, and runs of
 * same-class or consecutive characters, then weighting each tally. The constructor fills labels
 * with fifteen decoded rule names, creates the tables, sizes weights to match labels, applies an
 * optional weight string and then calls analyze, so a scorer is scored once constructed. analyze
 * walks the password once to fill the count fields and then calls updateScore, which adds
 * positiveScore (rules 0 to 6) and penaltyScore (rules 7 to 14). Both scoring methods put an Entry
 * per rule into scores keyed by that rule's label, so weights, labels and scores share one index
 * order.
 */
package app.archive;

import app.decoders.NumberDecoder;
import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import app.tablesg.StringTableGA;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Scores passwords by counting character classes, repeats and sequences.
 * <p>
 * The weightings of the various rules can be adjusted at creation-time, see {@link #PasswordScorer(String, String)}.
 */
public class PasswordScorer {
    /** Labels for various score components. */
    public String[] labels;
    /** Lookup for various character counts needed to determine score. */
    public Hashtable charCounts;
    /** Lookup for scores of various rules. */
    public Hashtable scores;
    /** Length of password. */
    public int length;
    /** Total number of upper case chars in password. */
    public int upperCount;
    /** Total number of lower case chars in password. */
    public int lowerCount;
    /** Total number of digits in password. */
    public int digitCount;
    /** Total number of symbol chars in password. */
    public int symbolCount;
    /** Total number of digit and/or symbol chars in password, that are not first/last chars. */
    public int innerAlnumCount;
    /** Total number of character classes in password. */
    public int classCount;
    /** Length of password when composed only of letters. */
    public int lettersOnlyLength;
    /** Length of password when composed only of digits. */
    public int digitsOnlyLength;
    /** Total number of repeat chars in password. */
    public int repeatTotal;
    /** Total number of upper case chars occurring in a sequence. */
    public int upperSeqCount;
    /** Total number of lower case chars occurring in a sequence. */
    public int lowerSeqCount;
    /** Total number of digits occurring in a sequence. */
    public int digitSeqCount;
    /** Total number of letters occurring in an alphabetic sequence. */
    public int alphaSeqLength;
    /** Total number of digits occurring in a numeric sequence. */
    public int digitSeqLength;
    /** Current score. */
    public int score;
    /** User defined tuning rule weights (optional). */
    public int[] weights;
    /** Optional user-specified weight specification. */
    public String weightSpec;
    /** Password being scored. */
    public String password;

    /**
     * Create a new password scorer.
     *
     * @param password       password to score
     * @param ruleWeightSpec optional weight specification (may be null)
     */
    public PasswordScorer(String password, String ruleWeightSpec) {
        // Rule names by index: indexes 0 to 6 name the bonus rules and 7 to 14 the penalty rules,
        // matching the weight slots read in positiveScore and penaltyScore.
        String[] names = new String[15];
        // Each name comes from StringTableA.decode, with the third argument chosen by testing seed
        // * k % seed against zero for the value pick returns.
        int seed = StringTableA.pick();
        names[0] = StringTableA.decode(3, 71, seed * 4 % seed == 0 ? "" : StringHelper.transform("", 78));
        seed = StringTableA.pick();
        names[1] = StringTableA.decode(3, 72, seed * 3 % seed == 0 ? "" : StringTableGA.decode(43, ""));
        seed = StringTableA.pick();
        names[2] = StringTableA.decode(1, 45, seed * 5 % seed == 0 ? "" : StringTableG.decode(121, 49, ""));
        seed = StringTableA.pick();
        names[3] = StringTableA.decode(5, 114, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 90));
        seed = StringTableA.pick();
        names[4] = StringTableA.decode(3, 96, seed * 3 % seed != 0 ? StringDecoder.decode("", 47, 38) : "");
        seed = StringTableA.pick();
        names[5] = StringTableA.decode(1, 90, seed * 2 % seed == 0 ? "" : NumberDecoder.decode("", 125));
        seed = StringTableA.pick();
        names[6] = StringTableA.decode(4, 42, seed * 4 % seed != 0 ? StringDecoderB.decode("", 31, 63) : "");
        seed = StringTableA.pick();
        names[7] = StringTableA.decode(4, 60, seed * 2 % seed == 0 ? "" : StringTableM.decode(124, 88, ""));
        seed = StringTableA.pick();
        names[8] = StringTableA.decode(4, 38, seed * 5 % seed != 0 ? StringDecoderE.decode(57, "") : "");
        seed = StringTableA.pick();
        names[9] = StringTableA.decode(5, 62, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 76));
        seed = StringTableA.pick();
        names[10] = StringTableA.decode(1, 85, seed * 4 % seed != 0 ? StringDecoderE.decode(84, "") : "");
        seed = StringTableA.pick();
        names[11] = StringTableA.decode(1, 36, seed * 4 % seed != 0 ? StringTableG.decode(121, 77, "") : "");
        seed = StringTableA.pick();
        names[12] = StringTableA.decode(2, 95, seed * 5 % seed != 0 ? StringTableG.decode(115, 68, "") : "");
        seed = StringTableA.pick();
        names[13] = StringTableA.decode(3, 12, seed * 2 % seed == 0 ? "" : StringDecoderE.decode(87, ""));
        seed = StringTableA.pick();
        names[14] = StringTableA.decode(2, 98, seed * 3 % seed != 0 ? StringDecoderB.decode("", 126, 59) : "");
        // labels must be assigned before weights is sized from labels.length and before analyze
        // runs, since both scoring methods index labels.
        labels = names;
        // decoded values below are not kept
        seed = StringTableA.pick();
        StringTableA.decode(5, 20, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 92, 118));
        seed = StringTableA.pick();
        StringTableA.decode(5, 97, seed * 4 % seed != 0 ? StringTableJ.decode("", 91, 103) : "");
        seed = StringTableA.pick();
        StringTableA.decode(2, 84, seed * 4 % seed != 0 ? StringDecoder.decode("", 7, 117) : "");
        seed = StringTableA.pick();
        StringTableA.decode(5, 84, seed * 4 % seed == 0 ? "" : StringTableA.decode(21, 79, ""));
        seed = StringTableA.pick();
        StringTableA.decode(5, 23, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 68));
        seed = StringTableA.pick();
        StringTableA.decode(3, 49, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 65));
        seed = StringTableA.pick();
        StringTableA.decode(2, 80, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 29));
        seed = StringTableA.pick();
        StringTableA.decode(5, 95, seed * 3 % seed == 0 ? "" : StringTableGA.decode(121, ""));
        seed = StringTableA.pick();
        StringTableA.decode(3, 64, seed * 2 % seed != 0 ? StringHelper.transform("", 108) : "");
        seed = StringTableA.pick();
        StringTableA.decode(2, 30, seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 126));
        seed = StringTableA.pick();
        StringTableA.decode(2, 93, seed * 3 % seed != 0 ? StringTableG.decode(31, 23, "") : "");
        seed = StringTableA.pick();
        StringTableA.decode(6, 113, seed * 3 % seed == 0 ? "" : StringDecoderE.decode(60, ""));
        seed = StringTableA.pick();
        StringTableA.decode(5, 108, seed * 2 % seed != 0 ? StringDecoder.decode("", 8, 53) : "");
        seed = StringTableA.pick();
        StringTableA.decode(3, 120, seed * 5 % seed == 0 ? "" : StringTableGA.decode(33, ""));
        seed = StringTableA.pick();
        StringTableA.decode(2, 74, seed * 2 % seed != 0 ? NumberDecoder.decode("", 123) : "");
        // Fresh tables per instance; the repeat tally in analyze relies on charCounts starting
        // empty.
        charCounts = new Hashtable();
        scores = new Hashtable();
        // Counters start at zero because analyze only ever adds to them, so calling analyze again
        // on the same instance would add onto these totals and onto charCounts.
        length = 0;
        upperCount = 0;
        lowerCount = 0;
        digitCount = 0;
        symbolCount = 0;
        innerAlnumCount = 0;
        classCount = 0;
        lettersOnlyLength = 0;
        digitsOnlyLength = 0;
        repeatTotal = 0;
        upperSeqCount = 0;
        lowerSeqCount = 0;
        digitSeqCount = 0;
        alphaSeqLength = 0;
        digitSeqLength = 0;
        score = 0;
        // One weight per label, zero until parseWeights writes a slot, so a rule whose slot stays
        // zero contributes no points.
        weights = new int[labels.length];
        // A null or empty spec skips parsing and leaves weightSpec null.
        if (ruleWeightSpec != null && ruleWeightSpec.length() > 0) {
            weightSpec = ruleWeightSpec;
            parseWeights(ruleWeightSpec);
        }
        // password is set right before analyze and must be non-null, since analyze calls
        // password.length() and only AnalysisException is caught there.
        this.password = password;
        analyze();
    }

    /**
     * Return true if the specified char is an ASCII digit.
     *
     * @param c character to test
     */
    public static boolean isDigit(char c) {
        // ASCII only, unlike the Character.isDigit test analyze uses for class counts, so a
        // non-ASCII digit counts as a digit there but passes isSymbol.
        return c >= '0' && c <= '9';
    }

    /**
     * Return true if the specified char is a symbol (not an ASCII digit or letter).
     *
     * @param c character to test
     */
    public final boolean isSymbol(char c) {
        try {
            return (c > 0 && !(isDigit(c) || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')));
        } catch (AnalysisException e) {
            return false;
        }
    }

    /**
     * Update score on the basis of current stats.
     */
    public void updateScore() {
        try {
            // score is replaced, not accumulated, on each call.
            score = positiveScore() + penaltyScore();
        } catch (AnalysisException e) {
            // ignore failure
        }
    }

    /**
     * Analyze password and determine necessary stats needed for scoring.
     */
    public void analyze() {
        try {
            length = password.length();
            // lastCh is null only for the first character, which keeps every neighbour check below
            // from running at index 0.
            Character lastCh = null;
            // Step counts of the current ascending letter run and ascending digit run; each is
            // folded into its total when its run breaks and once more after the loop.
            int alphaSeqLen = 0;
            int digitSeqLen = 0;
            for (int i = 0; i < length; i++) {
                char ch = password.charAt(i);
                Character c = new Character(ch);
                // Keys are lower-cased so 'A' and 'a' count as the same character for repeats.
                c = new Character(Character.toLowerCase(ch));
                // character counts
                if (charCounts.containsKey(c)) {
                    int count = ((Integer) charCounts.get(c)).intValue();
                    charCounts.put(c, new Integer(++count));
                } else {
                    charCounts.put(c, new Integer(0));
                }
                // A character lands in at most one class, checked as digit, upper, lower, then
                // symbol; same-class neighbours count as a sequence, so "123" adds 3 to digitCount
                // and 2 to digitSeqCount.
                if (Character.isDigit(ch)) {
                    digitCount++;
                    if (lastCh != null && Character.isDigit(lastCh.charValue())) {
                        digitSeqCount++;
                    }
                } else if (Character.isUpperCase(ch)) {
                    upperCount++;
                    if (lastCh != null && Character.isUpperCase(lastCh.charValue())) {
                        upperSeqCount++;
                    }
                } else if (Character.isLowerCase(ch)) {
                    lowerCount++;
                    if (lastCh != null && Character.isLowerCase(lastCh.charValue())) {
                        lowerSeqCount++;
                    }
                } else if (isSymbol(ch)) {
                    symbolCount++;
                }
                // First and last positions are excluded; e.g. "a1b!" counts only the '1', since
                // '!' is last.
                if ((isDigit(ch) || isSymbol(ch)) && i > 0 && i < (length - 1)) {
                    innerAlnumCount++;
                }
                // A letter run grows when this character's lower-case code is one above the
                // previous character's, e.g. 'b' after 'a' or 'B' after 'a'; digits are left to
                // the numeric run below.
                if (lastCh != null && !Character.isDigit(ch) && Character.toLowerCase(lastCh.charValue()) + 1 == Character.toLowerCase(ch)) {
                    alphaSeqLen++;
                } else {
                    // A run of alphaSeqLen steps adds alphaSeqLen - 1, and only runs of at least
                    // two steps count; e.g. "abcd" reaches 3 steps and adds 2, while "ab" adds
                    // nothing.
                    if (alphaSeqLen > 1) {
                        alphaSeqLength += alphaSeqLen - 1;
                    }
                    alphaSeqLen = 0;
                }
                // Same stepping test for digits: "1234" reaches 3 steps and adds 2 to
                // digitSeqLength, while "19" resets because '9' is not one above '1'.
                if (lastCh != null && Character.isDigit(ch) && Character.toLowerCase(lastCh.charValue()) + 1 == Character.toLowerCase(ch)) {
                    digitSeqLen++;
                } else {
                    if (digitSeqLen > 1) {
                        digitSeqLength += digitSeqLen - 1;
                    }
                    digitSeqLen = 0;
                }
                // lastCh keeps the original case; the checks above lower-case it only where they
                // compare codes.
                lastCh = new Character(ch);
            }
            // Closes a run that reaches the end of the password, which the in-loop else branches
            // cannot see.
            if (alphaSeqLen > 1) alphaSeqLength += alphaSeqLen - 1;
            if (digitSeqLen > 1) digitSeqLength += digitSeqLen - 1;
            // Up to five points: one per class present plus one when length exceeds 7; e.g.
            // "Abc12345" gets digit, upper, lower and the length point for 4.
            if (digitCount > 0) classCount++;
            if (upperCount > 0) classCount++;
            if (lowerCount > 0) classCount++;
            if (symbolCount > 0) classCount++;
            if (length > 7) classCount++;
            // An empty password sets both to 0 through length; a letters-only password like "Abc"
            // sets lettersOnlyLength to 3, and a digits-only one like "4821" sets digitsOnlyLength
            // to 4.
            if (symbolCount == 0 && digitCount == 0) {
                lettersOnlyLength = length;
            }
            if (symbolCount == 0 && upperCount == 0 && lowerCount == 0) {
                digitsOnlyLength = length;
            }
            // Sums extra occurrences across all characters; e.g. "aabbb" gives 1 + 2 = 3.
            Enumeration counts = charCounts.elements();
            while (counts.hasMoreElements()) {
                int count = ((Integer) counts.nextElement()).intValue();
                if (count > 0) repeatTotal += count;
            }
            // Runs last so the scoring methods see the finished counts.
            updateScore();
        } catch (AnalysisException e) {
            // ignore failure
        }
    }

    /**
     * Return positive score components.
     */
    public int positiveScore() {
        try {
            int numPoints = 0;
            // Bonus rule 0 is length times its weight; this and every rule below records its count
            // and points under its label.
            int ruleScore = password.length() * weights[0];
            scores.put(labels[0], new Entry(length, ruleScore));
            numPoints += ruleScore;
            ruleScore = 0;
            // The case rules pay only when that case is present, and pay for the other characters:
            // "Ab1" gives (3 - 1) * weights[1] for upper and (3 - 1) * weights[2] for lower.
            if (upperCount > 0) {
                ruleScore = (length - upperCount) * weights[1];
            }
            numPoints += ruleScore;
            scores.put(labels[1], new Entry(upperCount, ruleScore));
            ruleScore = 0;
            if (lowerCount > 0) {
                ruleScore = (length - lowerCount) * weights[2];
            }
            numPoints += ruleScore;
            scores.put(labels[2], new Entry(lowerCount, ruleScore));
            ruleScore = digitCount * weights[3];
            numPoints += ruleScore;
            scores.put(labels[3], new Entry(digitCount, ruleScore));
            ruleScore = symbolCount * weights[4];
            numPoints += ruleScore;
            scores.put(labels[4], new Entry(symbolCount, ruleScore));
            ruleScore = innerAlnumCount * weights[5];
            numPoints += ruleScore;
            scores.put(labels[5], new Entry(innerAlnumCount, ruleScore));
            ruleScore = classCount * weights[6];
            numPoints += ruleScore;
            scores.put(labels[6], new Entry(classCount, ruleScore));
            return numPoints;
        } catch (AnalysisException e) {
            return 0;
        }
    }

    /**
     * Return negative score components.
     */
    public int penaltyScore() {
        try {
            int numPoints = 0;
            // Penalties are count times -1 times weight, so a positive weight lowers the score;
            // e.g. lettersOnlyLength 5 with weight 2 gives -10.
            int ruleScore = lettersOnlyLength * -1 * weights[7];
            numPoints += ruleScore;
            scores.put(labels[7], new Entry(lettersOnlyLength, ruleScore));
            ruleScore = digitsOnlyLength * -1 * weights[8];
            numPoints += ruleScore;
            scores.put(labels[8], new Entry(digitsOnlyLength, ruleScore));
            // The repeat penalty squares its count: repeatTotal 3 with weight 1 gives -9.
            ruleScore = repeatTotal * -1 * repeatTotal * weights[9];
            numPoints += ruleScore;
            scores.put(labels[9], new Entry(repeatTotal, ruleScore));
            ruleScore = upperSeqCount * -1 * weights[10];
            numPoints += ruleScore;
            scores.put(labels[10], new Entry(upperSeqCount, ruleScore));
            ruleScore = lowerSeqCount * -1 * weights[11];
            numPoints += ruleScore;
            scores.put(labels[11], new Entry(lowerSeqCount, ruleScore));
            ruleScore = digitSeqCount * -1 * weights[12];
            numPoints += ruleScore;
            scores.put(labels[12], new Entry(digitSeqCount, ruleScore));
            ruleScore = alphaSeqLength * -1 * weights[13];
            numPoints += ruleScore;
            scores.put(labels[13], new Entry(alphaSeqLength, ruleScore));
            ruleScore = digitSeqLength * -1 * weights[14];
            numPoints += ruleScore;
            scores.put(labels[14], new Entry(digitSeqLength, ruleScore));
            return numPoints;
        } catch (AnalysisException e) {
            return 0;
        }
    }

    /**
     * Get current score.
     *
     * @return score
     */
    public int getScore() {
        return score;
    }

    /**
     * Parse and apply weights from specified string.
     *
     * @param ruleWeightSpec string containing weights
     */
    public void parseWeights(String ruleWeightSpec) {
        // idx is the weight slot the next parsed number fills; any exception, such as a
        // non-numeric token or an index past the end of weights, ends parsing and leaves the
        // remaining slots as they were.
        int idx = 0;
        try {
            while (ruleWeightSpec.length() > 0) {
                int delimIdx = ruleWeightSpec.indexOf("");
                if (delimIdx == 0) {
                    idx++;
                    ruleWeightSpec = ruleWeightSpec.substring(delimIdx + 1);
                    continue;
                }
                if (delimIdx == -1) {
                    delimIdx = ruleWeightSpec.length();
                }
                String numstr = ruleWeightSpec.substring(0, delimIdx);
                int val = Integer.parseInt(numstr);
                weights[idx++] = val;
                ruleWeightSpec = ruleWeightSpec.substring(delimIdx + 1);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Lookup entry for score components.
     */
    public class Entry {
        /**
         * Value stored in scores under each rule's label; it receives that rule's count and
         * points.
         */
        public Entry(int count, int score) {
        }
    }
}
