/*
 * Resolves a textual algorithm name to an AlgorithmDescriptor built from static lookup tables. The
 * static initializer fills namedEntries (name to identifier), directEntries, wrappedEntries,
 * factories (name to prebuilt parameters) and fallbacks (identifier to hash identifier) once, when
 * the class loads. lookup normalizes the caller's name, finds its identifier, and chooses how to
 * attach parameters: none, a prebuilt factory object, or NullValue.INSTANCE. All tables are
 * public, static and mutable, so every caller shares them, and anything changed after class
 * loading is visible to later lookups.
 */
package app.core;

import app.strings.StringHelper;

import codec.CharDecoder;
import codec.NumberDecoder;
import codec.TextDecoder;

import text.LabelDecoder;

import tables.NameTable;
import tables.StringDecoder;
import tables.StringTable;
import tables.SymbolTable;
import tables.TextTable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * All state is static and the tables are filled before any method can run, because the JVM
 * completes the static initializer before the first lookup, createFactory or resolve call.
 */
public class AlgorithmRegistry {
    // Normalized algorithm name to identifier.
    public static Map namedEntries;
    // Identifiers encoded without parameters.
    public static Set directEntries;
    // Names that carry a prebuilt parameter object.
    public static Map factories;
    /**
     * Filled by the static initializer with the identifiers of the hash-suffixed core signatures
     * and the three WrappedIdentifiers signatures.
     */
    public static Set wrappedEntries;
    // Identifier to its associated hash identifier.
    public static Map fallbacks;

    /**
     * Returns a descriptor for a known name, throws IllegalArgumentException for an unknown one,
     * and returns null if building the descriptor raises CodecException.
     */
    public static AlgorithmDescriptor lookup(String name) {
        try {
            // Input is normalized but stored keys are not, so a key in namedEntries is reachable
            // only if it is already in the form that normalize produces.
            String key = TextUtil.normalize(name);
            ObjectIdentifier identifier = (ObjectIdentifier) namedEntries.get(key);
            // A missing name is treated as caller error, not as a codec failure, so it escapes as
            // an exception instead of becoming a null result.
            if (identifier == null) {
                int seed;
                // The message is a decoded prefix followed by the normalized key, so it shows the
                // form that was actually looked up. Only CodecException is caught below, so this
                // exception always propagates to the caller.
                throw new IllegalArgumentException(StringTable.decode(65, 2, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : SymbolTable.decode(89, 79, "")) + key);
            } else {
                AlgorithmDescriptor descriptor;
                // directEntries is checked first, so an identifier in that set gets a descriptor
                // with no parameters even when its name also has a factories entry.
                if (directEntries.contains(identifier)) {
                    descriptor = new AlgorithmDescriptor(identifier);
                } else if (factories.containsKey(key)) {
                    descriptor = new AlgorithmDescriptor(identifier, (Encodable) factories.get(key));
                } else {
                    // Every remaining identifier is encoded with the shared NullValue.INSTANCE as
                    // an explicit empty parameter.
                    descriptor = new AlgorithmDescriptor(identifier, NullValue.INSTANCE);
                }
                if (wrappedEntries.contains(identifier)) {
                    ObjectIdentifier base = CoreIdentifiers.BASE;
                    NullValue parameters = NullValue.INSTANCE;
                }
                // The cast assumes the descriptor carries a SignatureParameters; of the three
                // branches above, only the factories branch can supply one, so every name mapped
                // to PARAMETERIZED_SIGNATURE needs a factories entry.
                if (descriptor.getAlgorithm().equals(CoreIdentifiers.PARAMETERIZED_SIGNATURE)) {
                    ((SignatureParameters) descriptor.getParameters()).validate();
                } else {
                    ObjectIdentifier fallback = (ObjectIdentifier) fallbacks.get(identifier);
                    NullValue parameters = NullValue.INSTANCE;
                }
                // The same descriptor object is returned whatever the later checks find; only
                // validate() can stop it, by throwing.
                return descriptor;
            }
        } catch (CodecException e) {
            // Any CodecException from the constructors or from validate() becomes a null result,
            // so callers must check for null as well as catch IllegalArgumentException.
            return null;
        }
    }

    /**
     * Builds the prebuilt parameter object for one hash: the hash descriptor itself, the hash
     * again wrapped under HASH_WRAPPER, the integer i, and the constant 1. The initializer passes
     * i equal to each hash's size suffix, for example 32 for HASH_32.
     */
    public static SignatureParameters createFactory(AlgorithmDescriptor hashAlgorithm, int i) {
        try {
            // hashAlgorithm appears twice, once directly and once inside the HASH_WRAPPER
            // descriptor, so both fields name the same hash.
            return new SignatureParameters(hashAlgorithm, new AlgorithmDescriptor(CoreIdentifiers.HASH_WRAPPER, hashAlgorithm), new IntegerValue(i), new IntegerValue(1L));
        } catch (CodecException e) {
            // A null return is stored as-is in factories by the initializer, and lookup would then
            // pass that null on as the descriptor's parameters.
            return null;
        }
    }

    static {
        // One try block covers the whole initializer, so a CodecException at any step silently
        // skips every later entry and leaves the tables partly filled. Exceptions of other types
        // are not caught and would make class initialization fail.
        try {
            // The collections must be created before any put or add below, since the fields start
            // out null.
            namedEntries = new HashMap();
            directEntries = new HashSet();
            factories = new HashMap();
            wrappedEntries = new HashSet();
            fallbacks = new HashMap();

            ObjectIdentifier base = CoreIdentifiers.BASE;
            ObjectIdentifier basicSignature = ExtendedIdentifiers.BASIC_SIGNATURE;
            ObjectIdentifier compactSignature = ExtendedIdentifiers.COMPACT_SIGNATURE;
            ObjectIdentifier parameterizedSignature = CoreIdentifiers.PARAMETERIZED_SIGNATURE;
            ObjectIdentifier sharedAlternate = SharedHashIdentifiers.ALTERNATE_ALGORITHM;
            ObjectIdentifier sharedAuxiliary = SharedHashIdentifiers.AUXILIARY_ALGORITHM;
            ObjectIdentifier dualAlternate = DualHashIdentifiers.ALTERNATE_ALGORITHM;
            ObjectIdentifier dualAuxiliary = DualHashIdentifiers.AUXILIARY_ALGORITHM;
            // seed is reloaded from StringTable.seed() before every decoded key, and the
            // arithmetic test on it picks the third argument passed to StringTable.decode. A seed
            // of zero would make the % throw ArithmeticException, which the CodecException catch
            // does not handle.
            int seed;

            // Keys are decoded from the string tables.
            namedEntries.put(StringTable.decode(45, 4, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : TextDecoder.decode(103, "")), CoreIdentifiers.CLASSIC_SIGNATURE);
            // Each identifier gets two or more keys, so several spellings lead to the same
            // descriptor. If two decoded keys turn out equal, the later put replaces the earlier
            // mapping.
            namedEntries.put(StringTable.decode(16, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : StringTable.decode(86, 100, "")), CoreIdentifiers.CLASSIC_SIGNATURE);
            namedEntries.put(StringTable.decode(96, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : StringTable.decode(72, 97, "")), CoreIdentifiers.COMMON_SIGNATURE);
            namedEntries.put(StringTable.decode(124, 2, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringHelper.decode("", 31)), CoreIdentifiers.COMMON_SIGNATURE);
            namedEntries.put(StringTable.decode(45, 4, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : StringTable.decode(11, 19, "")), CoreIdentifiers.SIGNATURE_WITH_HASH_20);
            namedEntries.put(StringTable.decode(103, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : NumberDecoder.decode("", 115)), CoreIdentifiers.SIGNATURE_WITH_HASH_20);
            namedEntries.put(StringTable.decode(79, 1, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : LabelDecoder.decode(59, "")), CoreIdentifiers.SIGNATURE_WITH_HASH_28);
            namedEntries.put(StringTable.decode(73, 2, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : NameTable.decode("", 119, 120)), CoreIdentifiers.SIGNATURE_WITH_HASH_28);
            namedEntries.put(StringTable.decode(85, 2, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NumberDecoder.decode("", 24)), CoreIdentifiers.SIGNATURE_WITH_HASH_32);
            namedEntries.put(StringTable.decode(25, 2, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : LabelDecoder.decode(35, "")), CoreIdentifiers.SIGNATURE_WITH_HASH_32);
            namedEntries.put(StringTable.decode(25, 6, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringHelper.decode("", 59)), CoreIdentifiers.SIGNATURE_WITH_HASH_48);
            namedEntries.put(StringTable.decode(30, 2, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : SymbolTable.decode(90, 5, "")), CoreIdentifiers.SIGNATURE_WITH_HASH_48);
            namedEntries.put(StringTable.decode(94, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : NumberDecoder.decode("", 22)), CoreIdentifiers.SIGNATURE_WITH_HASH_64);
            namedEntries.put(StringTable.decode(79, 2, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : LabelDecoder.decode(109, "")), CoreIdentifiers.SIGNATURE_WITH_HASH_64);
            // Five keys map to the parameterized signature identifier; lookup validates and casts
            // parameters for each of them, so each relies on a matching factories entry.
            namedEntries.put(StringTable.decode(40, 3, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : CharDecoder.decode("", 86, 113)), parameterizedSignature);
            namedEntries.put(StringTable.decode(80, 5, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : StringDecoder.decode("", 13, 17)), parameterizedSignature);
            namedEntries.put(StringTable.decode(34, 2, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : LabelDecoder.decode(84, "")), parameterizedSignature);
            namedEntries.put(StringTable.decode(2, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextTable.decode(115, 36, "")), parameterizedSignature);
            namedEntries.put(StringTable.decode(98, 3, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NameTable.decode("", 96, 106)), parameterizedSignature);
            // WrappedIdentifiers signatures are neither direct entries nor factory keys, so lookup
            // gives them NullValue.INSTANCE parameters.
            namedEntries.put(StringTable.decode(58, 6, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : NameTable.decode("", 88, 51)), WrappedIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(28, 5, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : NameTable.decode("", 106, 90)), WrappedIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(14, 4, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : NumberDecoder.decode("", 4)), WrappedIdentifiers.BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(75, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NumberDecoder.decode("", 103)), WrappedIdentifiers.BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(120, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextTable.decode(41, 11, "")), WrappedIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(31, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : TextTable.decode(117, 94, "")), WrappedIdentifiers.LARGE_SIGNATURE);
            // basicSignature and compactSignature are locals holding ExtendedIdentifiers
            // constants, and both are also added to directEntries below, so these names produce
            // parameterless descriptors.
            namedEntries.put(StringTable.decode(21, 5, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 18, 96)), basicSignature);
            namedEntries.put(StringTable.decode(31, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : CharDecoder.decode("", 85, 71)), basicSignature);
            namedEntries.put(StringTable.decode(17, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : TextTable.decode(25, 79, "")), HashIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(102, 3, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : TextTable.decode(22, 28, "")), HashIdentifiers.STANDARD_SIGNATURE);
            namedEntries.put(StringTable.decode(29, 4, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringHelper.decode("", 70)), HashIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(44, 1, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : CharDecoder.decode("", 76, 111)), HashIdentifiers.MAXIMUM_SIGNATURE);
            namedEntries.put(StringTable.decode(36, 3, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : CharDecoder.decode("", 71, 15)), compactSignature);
            namedEntries.put(StringTable.decode(5, 5, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : SymbolTable.decode(107, 86, "")), compactSignature);
            namedEntries.put(StringTable.decode(109, 2, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringTable.decode(50, 121, "")), ExtendedIdentifiers.STANDARD_SIGNATURE);
            namedEntries.put(StringTable.decode(7, 1, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NameTable.decode("", 77, 37)), ExtendedIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(63, 5, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NameTable.decode("", 68, 1)), ExtendedIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(35, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextTable.decode(122, 55, "")), ExtendedIdentifiers.MAXIMUM_SIGNATURE);
            namedEntries.put(StringTable.decode(91, 3, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : StringHelper.decode("", 122)), SharedHashIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(95, 3, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringTable.decode(37, 109, "")), SharedHashIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(88, 3, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NumberDecoder.decode("", 18)), SharedHashIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(2, 5, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : TextTable.decode(42, 115, "")), SharedHashIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(82, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : StringTable.decode(14, 92, "")), SharedHashIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(40, 2, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : SymbolTable.decode(89, 6, "")), DualHashIdentifiers.SHORT_SIGNATURE);
            namedEntries.put(StringTable.decode(48, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : TextDecoder.decode(66, "")), DualHashIdentifiers.LONG_SIGNATURE);
            namedEntries.put(StringTable.decode(68, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NameTable.decode("", 103, 27)), DualHashIdentifiers.SHORT_SIGNATURE);
            namedEntries.put(StringTable.decode(89, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : CharDecoder.decode("", 41, 122)), DualHashIdentifiers.LONG_SIGNATURE);
            namedEntries.put(StringTable.decode(103, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : SymbolTable.decode(71, 6, "")), DualHashIdentifiers.SHORT_SIGNATURE);
            namedEntries.put(StringTable.decode(60, 5, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NumberDecoder.decode("", 3)), DualHashIdentifiers.LONG_SIGNATURE);
            namedEntries.put(StringTable.decode(46, 5, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringTable.decode(65, 13, "")), DualHashIdentifiers.SHORT_SIGNATURE);
            namedEntries.put(StringTable.decode(27, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : LabelDecoder.decode(20, "")), DualHashIdentifiers.LONG_SIGNATURE);
            // PlainIdentifiers and SimpleIdentifiers signatures are absent from directEntries, so
            // names mapped to them get NullValue.INSTANCE parameters.
            namedEntries.put(StringTable.decode(91, 5, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NameTable.decode("", 121, 30)), PlainIdentifiers.BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(51, 4, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : NameTable.decode("", 78, 61)), PlainIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(80, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 47, 30)), PlainIdentifiers.STANDARD_SIGNATURE);
            namedEntries.put(StringTable.decode(82, 2, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : SymbolTable.decode(23, 97, "")), PlainIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(87, 5, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NumberDecoder.decode("", 75)), PlainIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(120, 4, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextTable.decode(47, 113, "")), PlainIdentifiers.MAXIMUM_SIGNATURE);
            namedEntries.put(StringTable.decode(4, 5, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringTable.decode(87, 17, "")), SimpleIdentifiers.BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(52, 3, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : LabelDecoder.decode(2, "")), SimpleIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(63, 6, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 90, 15)), SimpleIdentifiers.STANDARD_SIGNATURE);
            namedEntries.put(StringTable.decode(5, 2, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : StringTable.decode(47, 40, "")), SimpleIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(71, 3, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : TextDecoder.decode(87, "")), SimpleIdentifiers.MAXIMUM_SIGNATURE);
            namedEntries.put(StringTable.decode(75, 3, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : NameTable.decode("", 101, 56)), BareIdentifiers.COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(13, 2, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : StringTable.decode(88, 112, "")), BareIdentifiers.BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(49, 1, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringHelper.decode("", 5)), SupplementaryIdentifiers.SIGNATURE);
            namedEntries.put(StringTable.decode(100, 2, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : NameTable.decode("", 31, 3)), BareIdentifiers.STANDARD_SIGNATURE);
            namedEntries.put(StringTable.decode(94, 1, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : CharDecoder.decode("", 126, 53)), BareIdentifiers.EXTENDED_SIGNATURE);
            namedEntries.put(StringTable.decode(99, 2, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : SymbolTable.decode(107, 85, "")), BareIdentifiers.LARGE_SIGNATURE);
            namedEntries.put(StringTable.decode(91, 3, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : NumberDecoder.decode("", 68)), BareIdentifiers.MAXIMUM_SIGNATURE);
            namedEntries.put(StringTable.decode(51, 1, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringHelper.decode("", 48)), BareIdentifiers.ALTERNATE_BASIC_SIGNATURE);
            namedEntries.put(StringTable.decode(94, 2, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextTable.decode(63, 116, "")), BareIdentifiers.ALTERNATE_COMPACT_SIGNATURE);
            namedEntries.put(StringTable.decode(15, 2, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextDecoder.decode(120, "")), BareIdentifiers.ALTERNATE_STANDARD_SIGNATURE);
            // The last alternate Bare entry closes the name table; all thirteen BareIdentifiers
            // and SupplementaryIdentifiers values registered here are in directEntries.
            namedEntries.put(StringTable.decode(75, 4, (seed = StringTable.seed()) * 5 % seed == 0 ? "" : CharDecoder.decode("", 107, 32)), BareIdentifiers.ALTERNATE_LARGE_SIGNATURE);

            // Membership is tested by identifier equality in a HashSet, so lookup relies on
            // ObjectIdentifier's equals and hashCode to match the same constants stored in
            // namedEntries.
            directEntries.add(compactSignature);
            directEntries.add(ExtendedIdentifiers.STANDARD_SIGNATURE);
            directEntries.add(ExtendedIdentifiers.EXTENDED_SIGNATURE);
            directEntries.add(ExtendedIdentifiers.LARGE_SIGNATURE);
            directEntries.add(ExtendedIdentifiers.MAXIMUM_SIGNATURE);
            directEntries.add(basicSignature);
            directEntries.add(HashIdentifiers.COMPACT_SIGNATURE);
            directEntries.add(HashIdentifiers.STANDARD_SIGNATURE);
            directEntries.add(HashIdentifiers.LARGE_SIGNATURE);
            directEntries.add(HashIdentifiers.MAXIMUM_SIGNATURE);
            directEntries.add(SharedHashIdentifiers.COMPACT_SIGNATURE);
            directEntries.add(SharedHashIdentifiers.EXTENDED_SIGNATURE);
            directEntries.add(DualHashIdentifiers.SHORT_SIGNATURE);
            directEntries.add(DualHashIdentifiers.LONG_SIGNATURE);
            directEntries.add(BareIdentifiers.BASIC_SIGNATURE);
            directEntries.add(BareIdentifiers.COMPACT_SIGNATURE);
            directEntries.add(BareIdentifiers.STANDARD_SIGNATURE);
            directEntries.add(BareIdentifiers.EXTENDED_SIGNATURE);
            directEntries.add(BareIdentifiers.LARGE_SIGNATURE);
            directEntries.add(BareIdentifiers.MAXIMUM_SIGNATURE);
            directEntries.add(BareIdentifiers.ALTERNATE_BASIC_SIGNATURE);
            directEntries.add(BareIdentifiers.ALTERNATE_COMPACT_SIGNATURE);
            directEntries.add(BareIdentifiers.ALTERNATE_STANDARD_SIGNATURE);
            directEntries.add(BareIdentifiers.ALTERNATE_LARGE_SIGNATURE);
            directEntries.add(SupplementaryIdentifiers.SIGNATURE);

            // All eight identifiers here are also keys of fallbacks, each paired with a hash
            // identifier.
            wrappedEntries.add(CoreIdentifiers.SIGNATURE_WITH_HASH_20);
            wrappedEntries.add(CoreIdentifiers.SIGNATURE_WITH_HASH_28);
            wrappedEntries.add(CoreIdentifiers.SIGNATURE_WITH_HASH_32);
            wrappedEntries.add(CoreIdentifiers.SIGNATURE_WITH_HASH_48);
            wrappedEntries.add(CoreIdentifiers.SIGNATURE_WITH_HASH_64);
            wrappedEntries.add(WrappedIdentifiers.BASIC_SIGNATURE);
            wrappedEntries.add(WrappedIdentifiers.COMPACT_SIGNATURE);
            wrappedEntries.add(WrappedIdentifiers.LARGE_SIGNATURE);

            // These five names receive prebuilt parameters; createFactory runs now, once per name,
            // so lookup hands the same parameter object to every descriptor for that name.
            factories.put(StringTable.decode(35, 5, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : TextTable.decode(35, 94, "")), createFactory(new AlgorithmDescriptor(ShortHashIdentifiers.HASH_20, NullValue.INSTANCE), 20));
            factories.put(StringTable.decode(33, 1, (seed = StringTable.seed()) * 4 % seed == 0 ? "" : StringTable.decode(117, 115, "")), createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_28, NullValue.INSTANCE), 28));
            factories.put(StringTable.decode(111, 3, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : StringHelper.decode("", 18)), createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_32, NullValue.INSTANCE), 32));
            factories.put(StringTable.decode(96, 2, (seed = StringTable.seed()) * 3 % seed == 0 ? "" : TextDecoder.decode(3, "")), createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_48, NullValue.INSTANCE), 48));
            factories.put(StringTable.decode(24, 1, (seed = StringTable.seed()) * 2 % seed == 0 ? "" : CharDecoder.decode("", 37, 109)), createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_64, NullValue.INSTANCE), 64));

            // Maps a signature identifier to the identifier of its hash. Keys are identifiers, not
            // names, so every alias in namedEntries for a signature shares one entry.
            fallbacks.put(CoreIdentifiers.SIGNATURE_WITH_HASH_28, HashIdentifiers.HASH_28);
            fallbacks.put(CoreIdentifiers.SIGNATURE_WITH_HASH_32, HashIdentifiers.HASH_32);
            fallbacks.put(CoreIdentifiers.SIGNATURE_WITH_HASH_48, HashIdentifiers.HASH_48);
            fallbacks.put(CoreIdentifiers.SIGNATURE_WITH_HASH_64, HashIdentifiers.HASH_64);
            fallbacks.put(CoreIdentifiers.CLASSIC_SIGNATURE, CoreIdentifiers.CLASSIC_HASH);
            fallbacks.put(CoreIdentifiers.EARLY_SIGNATURE, CoreIdentifiers.EARLY_HASH);
            fallbacks.put(CoreIdentifiers.COMMON_SIGNATURE, CoreIdentifiers.COMMON_HASH);
            fallbacks.put(CoreIdentifiers.SIGNATURE_WITH_HASH_20, ShortHashIdentifiers.HASH_20);
            fallbacks.put(WrappedIdentifiers.BASIC_SIGNATURE, WrappedIdentifiers.BASIC_HASH);
            fallbacks.put(WrappedIdentifiers.COMPACT_SIGNATURE, WrappedIdentifiers.COMPACT_HASH);
            fallbacks.put(WrappedIdentifiers.LARGE_SIGNATURE, WrappedIdentifiers.LARGE_HASH);
            // Two SharedHashIdentifiers signatures map to the same SharedHashIdentifiers.HASH, so
            // a value here may belong to more than one key.
            fallbacks.put(SharedHashIdentifiers.COMPACT_SIGNATURE, SharedHashIdentifiers.HASH);
            fallbacks.put(SharedHashIdentifiers.EXTENDED_SIGNATURE, SharedHashIdentifiers.HASH);
            // Each DualHashIdentifiers signature has its own hash, SHORT to SHORT_HASH and LONG to
            // LONG_HASH.
            fallbacks.put(DualHashIdentifiers.SHORT_SIGNATURE, DualHashIdentifiers.SHORT_HASH);
            fallbacks.put(DualHashIdentifiers.LONG_SIGNATURE, DualHashIdentifiers.LONG_HASH);
            fallbacks.put(SupplementaryIdentifiers.SIGNATURE, SupplementaryIdentifiers.HASH);
        } catch (CodecException ignored) {
        }
    }

    /**
     * Instance form of lookup with identical results: it returns null on CodecException and throws
     * IllegalArgumentException for an unknown name.
     */
    public AlgorithmDescriptor resolve(String name) {
        return lookup(name);
    }
}
