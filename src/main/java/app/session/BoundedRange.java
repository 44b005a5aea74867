/*
 * Abstract range check over ItemTable: contains reports whether a value lies inside the inclusive
 * bounds that subclasses supply.
 */
package app.session;

public abstract class BoundedRange extends ItemTable {
    public boolean contains(int i) {
        try {
            if ((i >= getMin()) && (i <= getMax())) {
                return true;
            }
            else {
                return false;
            }
        } catch (RangeException exc1) { return false; }
    }
    
    public abstract int getMin();
    public abstract int getMax();
}
