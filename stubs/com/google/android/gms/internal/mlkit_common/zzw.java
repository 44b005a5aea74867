// Stand-in for an ML Kit common internal (not served here): makes the string builder zzv for a class name.
// Written from app.remote.RemoteModel, its caller.
package com.google.android.gms.internal.mlkit_common;

public final class zzw {
    private zzw() {
    }

    public static zzv zzb(String className) {
        return new zzv(className);
    }
}
