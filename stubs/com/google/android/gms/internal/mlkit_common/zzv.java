// Stand-in for an ML Kit common internal (not served here): builds "Name{key=value, ...}" from named values.
// Written from app.remote.RemoteModel, its caller.
package com.google.android.gms.internal.mlkit_common;

public final class zzv {
    private final StringBuilder text;
    private boolean first = true;

    zzv(String className) {
        text = new StringBuilder(className).append('{');
    }

    public zzv zza(String name, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString() + '}';
    }
}
