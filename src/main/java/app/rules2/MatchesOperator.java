package app.rules2;

/**
 * This comparer tests whether the value of right matches a pattern defined by
 * the left operand.
 */
public class MatchesOperator extends Operator {

    @Override
    public int compare(Operand left, Operand right) {
        String reference, testValue;
        boolean held;

        try {
            reference = right.getValue().toString();
            testValue = left.getValue().toString();

            held = reference.matches(testValue);

        } catch (MatchException me) {
            return 0;
        }

        if (held) {
            return 0;
        } else {
            return 1;
        }
    }
}
