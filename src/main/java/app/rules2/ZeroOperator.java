package app.rules2;

/**
 * Returns the comparison of right against left when it is zero, otherwise 0.
 */
public class ZeroOperator extends Operator {

    @Override
    public int compare(Operand left, Operand right) {

        int comparison = 0;

        try {
            comparison = right.compareTo2(left);

        } catch (ZeroException ze) {
            return 0;
        }

        if (comparison != 0) {
            return 0;
        } else {
            return comparison;
        }
    }
}
