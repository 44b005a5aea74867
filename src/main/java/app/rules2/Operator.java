package app.rules2;

/**
 * Encapsulates functionality permitting comparison between <code>Operand</code>
 * objects.
 */
public abstract class Operator {

    /**
     * Compares two <code>Operand</code> objects.
     * 
     * @param left  The object containing a reference value
     * @param right The object containing the value to compare
     * @return The result of the comparison; its meaning depends on the
     *         implementation.
     */
    public abstract int compare(Operand left, Operand right);

}
