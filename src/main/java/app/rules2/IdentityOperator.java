package app.rules2;

/**
 * This comparer tests for equivalence of both values. It provides an identity
 * comparison exercise. It is the default Operator implementation.
 */
public class IdentityOperator extends Operator {

    @Override
    public int compare(Operand left, Operand right) {

        try {
            return right.compareTo2(left);

        } catch (EvaluationException ee) {
            return 0;
        }
    }
}
