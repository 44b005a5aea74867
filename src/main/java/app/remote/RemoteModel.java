/*
 * Base for remote model descriptors identified by a name, a ModelKind type and ModelOptions. The
 * description is carried along but is not part of identity. When name is null, getName falls back
 * to the type's entry in TYPE_NAMES, and getDisplayName puts a decoded prefix in front of that
 * entry. equals and hashCode use the same three fields, so two models that agree on them are equal
 * whatever their descriptions. toString lists the same fields through the zzr helper.
 */
package app.remote;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzq;
import com.google.android.gms.internal.mlkit_common.zzr;

import encoding.TextDecoder;

import cipher.KeyDecoder;

import strings.OffsetDecoder;
import strings.StringDecoder;

import app.concurrent.ModelOptions;

import vision.common.errors.ModelKind;

import java.util.EnumMap;
import java.util.Map;

public abstract class RemoteModel {
    /**
     * Looked up by type whenever name is null; the static initializer leaves it empty.
     */
    public static final Map<ModelKind, String> TYPE_NAMES;
    public String description;
    public String name;
    public ModelKind type;
    public ModelOptions options;

    static {
        Map<ModelKind, String> typeNames = null;
        try {
            new EnumMap<ModelKind, String>(ModelKind.class);
            typeNames = new EnumMap<ModelKind, String>(ModelKind.class);
        } catch (ModelLoadException e) {
        }
        TYPE_NAMES = typeNames;
    }

    @KeepForSdk
    public String getDescription() {
        return this.description;
    }

    @KeepForSdk
    public String getName() {
        try {
            // A non-null name always wins; otherwise a type with no entry gives null.
            return this.name != null ? this.name : TYPE_NAMES.get(this.type);
        } catch (ModelLoadException e) {
            return null;
        }
    }

    @KeepForSdk
    public ModelOptions getOptions() {
        return this.options;
    }

    @KeepForSdk
    public String getDisplayName() {
        try {
            if (this.name != null) {
                return this.name;
            }
            // String.valueOf turns a missing entry into the text "null". Only an empty entry takes
            // the else branch, which returns a fresh copy of the prefix alone.
            String valueOf = String.valueOf(TYPE_NAMES.get(this.type));
            int i = KeyDecoder.seed();
            String prefix = KeyDecoder.decode(1, i*4%i==0?"":StringDecoder.decode("", 106, 70));
            return valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
        } catch (ModelLoadException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        try {
            if (!(obj instanceof RemoteModel)) {
                return false;
            }
            RemoteModel remoteModel = (RemoteModel) obj;
            // Objects.equal treats two nulls as equal, so two models whose name, type and options
            // are all null compare equal.
            if (Objects.equal(this.name, remoteModel.name) && Objects.equal(this.type, remoteModel.type) && Objects.equal(this.options, remoteModel.options)) {
                return true;
            }
            return false;
        } catch (ModelLoadException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            // Hashes exactly the fields that equals compares, so equal models get equal hash
            // codes.
            return Objects.hashCode(new Object[]{this.name, this.type, this.options});
        } catch (ModelLoadException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        try {
            int i = StringDecoder.seed();
            // The string is built by zzr.zzb plus one zza call per field, in the order name, type,
            // options.
            zzq zzb = zzr.zzb(StringDecoder.decode(i*2%i==0?"":KeyDecoder.decode(66, ""), 87, 1));
            i = StringDecoder.seed();
            zzb.zza(StringDecoder.decode(i*2%i!=0?TextDecoder.decode("", 24, 63):"", 115, 4), this.name);
            i = StringDecoder.seed();
            zzb.zza(StringDecoder.decode(i*2%i!=0?OffsetDecoder.decode(44, 69, ""):"", 124, 4), this.type);
            i = StringDecoder.seed();
            zzb.zza(StringDecoder.decode(i*2%i==0?"":TextDecoder.decode("", 6, 45), 119, 4), this.options);
            return zzb.toString();
        } catch (ModelLoadException e) {
            return null;
        }
    }
}
