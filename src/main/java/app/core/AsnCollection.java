/*
 * Keeps elements in a Vector, in the order each constructor receives them: none, one element, an
 * EncodableVector's elements, or an array. elements() returns them in that same order.
 */
package app.core;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A constructed ASN.1 value that holds its elements in order (DerSequence encodes them).
 */
public abstract class AsnCollection extends Primitive {
    public final Vector<DerEncodable> items = new Vector<>();

    public AsnCollection() {
    }

    public AsnCollection(DerEncodable object) {
        items.add(object);
    }

    public AsnCollection(EncodableVector v, boolean sort) {
        items.addAll(v.elements);
    }

    public AsnCollection(DerEncodable[] array, boolean sort) {
        Collections.addAll(items, array);
    }

    public Enumeration elements() {
        return items.elements();
    }
}
