// Stand-in for an ML Kit barcode logging internal (not served here; its telemetry is sent nowhere): a list builder
// (zzd adds one, zze adds all, zzf builds the list). Written from barcode.detector, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzbz<E> {
    private final List<E> elements = new ArrayList<>();

    public void zzd(E element) {
        elements.add(element);
    }

    public void zze(Collection<? extends E> more) {
        elements.addAll(more);
    }

    public zzcc<E> zzf() {
        return new zzcc<>(elements);
    }
}
