// Stand-in for an ML Kit barcode internal (not served here): an immutable list (zzi: of two elements), as
// barcode.detector.BarcodeDetectorImpl names the barcode modules with it and zzbz builds it.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class zzcc<E> extends AbstractList<E> {
    private final List<E> elements;

    zzcc(List<E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public static <E> zzcc<E> zzi(E first, E second) {
        return new zzcc<>(Arrays.asList(first, second));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
