package app.rules2;

public abstract class Operand {

    /**
     * The raw value wrapped by an <code>Operand</code> implementation. Only
     * <code>String</code> values are stored; the object returned by
     * <code>getValue</code> depends on the <code>Operand</code>
     * implementation.
     */
    public String value;

    /**
     * Initialises an <code>Operand</code> instance to hold <code>value</code>.
     * 
     * @param value The raw value to be wrapped by the <code>Operand</code>
     *              instance.
     */
    public Operand(String value) {
        this.value = value;
    }

    /**
     * Compares a <code>Operand</code> object.
     * 
     * @param that The object containing a reference value against which to
     *             compare.
     * @return A negative, zero or positive value depending on the order of
     *         the two values; 0 if they are equivalent.
     */
    public abstract int compareTo2(Operand that);

    /**
     * Returns the normalised, processed representation of the value wrapped by
     * an <code>Operand</code> implementation.
     * 
     * @return The normalised, processed representation of the value.
     */
    public abstract Object getValue();

    /**
     * Validates the value contained by the <code>Operand</code> instance.
     * 
     * @return Returns true if the value is valid, otherwise false.
     */
    public abstract boolean isValid();
}
