package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements that a DER collection is built from, in order.
 */
public class EncodableVector {
    public final List<DerEncodable> elements = new ArrayList<>();

    public void add(DerEncodable element) {
        elements.add(element);
    }
}
