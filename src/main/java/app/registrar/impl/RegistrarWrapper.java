package app.registrar.impl;

import com.google.android.gms.internal.mlkit_common.zzss;

import strings.OffsetDecoder;
import strings.TripleDecoder;

import app.concurrent.ComponentHolder;

/**
 * Holds no state. Its constructor ignores the ComponentHolder and passes a decoded string to
 * zzss.zzb.
 */
public final class RegistrarWrapper {
    public RegistrarWrapper(ComponentHolder componentHolder) {
        int i = TripleDecoder.seed();
        zzss.zzb(TripleDecoder.decode(124, 4, i*3%i!=0?OffsetDecoder.decode(19, 113, ""):""));
    }
}
