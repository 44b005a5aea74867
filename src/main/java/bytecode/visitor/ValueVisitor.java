/*
 * Abstract callback base for walking named values: plain values, enums, nested annotations and
 * arrays, closed by visitEnd. Nested visits return another ValueVisitor, and every constructor
 * first checks the api code against a fixed set.
 */
package bytecode.visitor;

import strings.StringDecoder;
import tables.StringTable;

public abstract class ValueVisitor {

    public ValueVisitor(int api) {
        // Chains to the two-argument constructor with a null delegate, so the same api check
        // applies.
        this(api, null);
    }

    public ValueVisitor(int api, ValueVisitor delegate) {
        // Only the supported API versions are accepted.
        if (api != 589824 && api != 524288 && api != 458752 && api != 393216
                && api != 327680 && api != 262144 && api != 17432576) {
            int valueA;
            // The message is a decoded prefix followed by the rejected api value.
            throw new IllegalArgumentException(
                    new StringBuilder().append(
                            StringDecoder.decode(4,
                                    (valueA = StringDecoder.seed()) * 4 % valueA != 0
                                            ? StringTable.decode(44, 81, "{|)t$\"11(2~-y7?h>=b9h#+i\"edij.(-.=<\"")
                                            : "\\b|gehtluac*l`z6"))
                            .append(api).toString());
        }
        // Only this one of the accepted codes passes the new instance to
        // ApiTracker.registerExperimental.
        if (api == 17432576) {
            ApiTracker.registerExperimental(this);
        }
    }

    public abstract void visitValue(String name, Object val);

    public abstract void visitEnum(String name, String desc, String value);

    public abstract ValueVisitor visitAnnotation(String name, String desc);

    public abstract ValueVisitor visitArray(String name);

    /**
     * Called last, after all values of this visitor have been reported.
     */
    public abstract void visitEnd();
}
