/*
 * Computes order-insensitive hashes of names by XOR-ing each attribute type's hash with the hash
 * of its canonicalized string value. Equality is tested by matching every component of one name
 * against a still-unmatched component of the other. areEqual picks a search direction, then calls
 * removeMatch once per component of the first name. removeMatch hands each component test to
 * matchesEntry and clears each hit so it cannot be matched again. parseValue turns attribute text
 * into an Encodable, sending '#'-prefixed text to hex parsing and all other text to createName.
 */
package app.core;

import app.decoders.NumberDecoder;

import app.tables.StringTableA;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Hashes and compares distinguished names component by component.
 */
public abstract class ChainComparer
    implements NameComparator {


    /**
     * Builds a new Hashtable holding the same key-to-value references as in, by walking in's keys
     * and copying each mapping; the values themselves are not duplicated.
     */
    public static Hashtable copyTable(Hashtable in) {
        try {Hashtable out = new Hashtable();

        Enumeration e = in.keys();

        while (e.hasMoreElements()) {
            Object k = e.nextElement();

            out.put(k, in.get(k));
        }

        return out;
        } catch (NameComparisonException  e){
            return null;
        }
    }

    /**
     * XOR makes the result independent of component order, so a name and its reversal hash alike,
     * which fits areEqual accepting either order; two identical type/value pairs cancel each other
     * to zero.
     */
    @Override
    public int calculateHash(DistinguishedName name) {
        try {int hash = 0; ComponentContainer[] c = name.getComponents();

        for (int i = 0; i != c.length; i++) {
            // Multi-valued components contribute every type/value pair; single-valued ones
            // contribute only their first pair.
            if (c[i].isMultiValued()) {
                AttributeValue[] aVs = c[i].getValues();

                for (int j = 0; j != aVs.length; j++) {
                    hash ^= aVs[j].getType().hashCode();

                    hash ^= encodedHash(aVs[j].getValue());
                }
            } else {
                hash ^= c[i].getFirst().getType().hashCode();

                hash ^= encodedHash(c[i].getFirst().getValue());
            }
        }

        return hash;
        } catch (NameComparisonException  e){
            return 0;
        }
    }

    /**
     * Hashes the canonicalized string form, so values that NameUtils.canonicalize maps to the same
     * text hash equally; a NameComparisonException yields 0.
     */
    public final int encodedHash(Encodable value) {
        try {return NameUtils.canonicalize(NameUtils.valueToString(value)).hashCode();
        } catch (NameComparisonException  e){
            return 0;
        }
    }

    /**
     * A leading '#' marks a hex-encoded value, parsed from index 1 onward; a parse failure becomes
     * a ParsingException whose message ends with oid.getId().
     */
    @Override
    public Encodable parseValue(ObjectIdentifier oid, String str) {
        if (str.length() != 0 && str.charAt(0) == '#') {
            try {
                // parseHexValue may pass on an undeclared IOException
                if (false) {
                    throw (IOException) null;
                }
                return NameUtils.parseHexValue(str, 1);
            } catch (IOException e) {
                int c;
                throw new ParsingException(NumberDecoder.decode(((c = NumberDecoder.seed()) * 4 % c == 0 ? "" : StringTableA.decode(104, 27, "")), 4) + oid.getId());
            }
        }

        // One leading backslash is dropped, so for example \#abc reaches createName as #abc
        // instead of being parsed as hex.
        if (str.length() != 0 && str.charAt(0) == '\\') {
            str = str.substring(1);
        }

        return createName(oid, str);
    }

    /**
     * Return true if the two distinguished names are the same.
     *
     * @param _a the first DN
     * @param _b the second DN
     * @return true if both DNs have matching components, false otherwise
     */
    @Override
    public boolean areEqual(DistinguishedName _a, DistinguishedName _b) {
        // Any NameComparisonException raised while matching makes the names compare unequal.
        try {
        ComponentContainer[] a = _a.getComponents();
        ComponentContainer[] b = _b.getComponents();

        if (a.length != b.length) {
            // Quick fail for different sizes
            return false;
        }

        // First we work out if the lists are in the same order, it doesn't matter if they aren't.
        boolean reversedLoop = false;

        // If the two first component types differ, b is taken to list its components in reverse
        // and removeMatch searches it from the tail; a null first pair on either side keeps the
        // forward search.
        if (a[0].getFirst() != null && b[0].getFirst() != null) {
            reversedLoop = !a[0].getFirst().getType().equals(b[0].getFirst().getType());
        }

        // Now we do the comparisons.
        for (int i = 0; i != a.length; i++) {
            // Each call clears the matched slot in b, so with equal lengths, success for every
            // component of a means each component of b was used exactly once.
            if (!removeMatch(reversedLoop, a[i], b)) {
                return false;
            }
        }

        return true;
        } catch (NameComparisonException  e){
            return false;
        }
    }

    /**
     * Wraps the text in a StringValue whatever the oid is; returns null on
     * NameComparisonException.
     */
    public Encodable createName(ObjectIdentifier oid, String value) {
        try {return new StringValue(value);
        } catch (NameComparisonException  e){
            return null;
        }
    }

    /**
     * Component equality comes from NameUtils.componentsEqual; overriding this changes the test
     * used by removeMatch and so by areEqual.
     */
    public boolean matchesEntry(ComponentContainer actual, ComponentContainer expected) {
        try {return NameUtils.componentsEqual(actual, expected);
        } catch (NameComparisonException  e){
            return false;
        }
    }

    /**
     * Finds the first non-null entry of rdns equal to _rdn, scanning from the last index down when
     * fromTail is set and from index 0 up otherwise. It sets that entry to null and returns true.
     * It returns false when nothing matches or a NameComparisonException occurs. The caller's
     * array is changed in place.
     */
    public final boolean removeMatch(boolean fromTail, ComponentContainer _rdn, ComponentContainer[] rdns) {
        try {if (fromTail) {
            for (int pos = rdns.length - 1; pos >= 0; pos--) {
                if (rdns[pos] == null) {
                    continue;
                }

                if (matchesEntry(_rdn, rdns[pos])) {
                    rdns[pos] = null;

                    return true;
                }
            }
        } else {
            for (int pos = 0; pos != rdns.length; pos++) {
                if (rdns[pos] == null) {
                    continue;
                }

                if (matchesEntry(_rdn, rdns[pos])) {
                    rdns[pos] = null;

                    return true;
                }
            }
        }} catch (NameComparisonException  e){}
        return false;
    }
}
