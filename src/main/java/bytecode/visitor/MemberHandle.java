/*
 * Immutable value holder for a reference to a class member: a numeric tag, owner, name, descriptor
 * and interface flag, all fixed at construction. Equality and hashing use all five fields, and
 * toString joins them into one line of text with decoded separator pieces.
 */
package bytecode.visitor;

import ciphers.StringCipher;
import strings.NumberDecoder;
import tables.StringTable;

/**
 * A struct-like class to represent a handle to a member of a class file.
 */
public final class MemberHandle {
    /**
     * Kind code for the member; compared in equals, added to the hash, and printed after the
     * separator.
     */
    public final int tag;
    public final String owner;
    public final String name;
    public final String descriptor;
    /**
     * When true, adds 64 to the hash code, so two handles that differ only in this flag always get
     * different hashes.
     */
    public final boolean isInterface;

    public MemberHandle(int tag, String owner, String name, String descriptor, boolean isInterface) {
        this.tag = tag;
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public int getTag() {
        return tag;
    }

    public boolean isInterface() {
        return isInterface;
    }

    /**
     * Two handles are equal only when all five fields match; owner, name and descriptor are
     * compared with equals, so this handle's strings must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        try {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MemberHandle)) {
                return false;
            }
            MemberHandle other = (MemberHandle) o;
            return this.tag == other.tag &&
                    this.isInterface == other.isInterface &&
                    owner.equals(other.owner) &&
                    name.equals(other.name) &&
                    descriptor.equals(other.descriptor);
        } catch (ModelAccessException e) {
            return false;
        }
    }
    /**
     * Sums the tag, 64 for interfaces, and the product of the three string hashes, with overflow
     * wrapping; handles that are equal under equals get the same value.
     */
    @Override
    public int hashCode() {
        try {
            return tag + (isInterface ? 64 : 0) + owner.hashCode() * name.hashCode() * descriptor.hashCode();
        } catch (ModelAccessException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        try {
            int seed = StringTable.seed();
            String tagSeparator = StringTable.decode(1, 114, seed * 5 % seed == 0 ? "rl" : StringCipher.decode(38, "(4!.}~iw`r5&$"));
            String interfaceSuffix;
            if (isInterface) {
                int suffixSeed = StringTable.seed();
                interfaceSuffix = StringTable.decode(3, 82, suffixSeed * 5 % suffixSeed == 0 ? "t/l," : NumberDecoder.decode("\u001a<t<extn6\u0011-;#91m\"9jv:!5{50|u}difj\u008a\u00fds", 85));
            } else {
                interfaceSuffix = "";
            }
            // Output is owner, '.', then name and descriptor run together, then the decoded
            // separator, the tag, the suffix for interface handles only, and a closing ')'.
            return owner
                    + '.'
                    + name
                    + descriptor
                    + tagSeparator
                    + tag
                    + interfaceSuffix
                    + ')';
        } catch (ModelAccessException e) {
            return null;
        }
    }
}
