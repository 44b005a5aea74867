/*
 * Immutable pair of two strings, a key and a value, created through the nested Builder, which
 * requires both parts. equals accepts any NamedPairBase and compares through getKey and getValue.
 * hashCode mixes the same two fields, so equal pairs hash alike. Both methods dereference key and
 * value, so the constructor, which does no checks, must be given non-null strings. The Builder's
 * setters and build keep to that rule. toString puts the key and the value behind decoded labels.
 */
package app.crash.report.model;

import app.codec.StringCipher;
import app.codec.StringDecoderE;
import app.codec.StringMask;
import app.decoding.StringDecoder;
import app.decoding.StringTableJ;
import app.decoding.StringUnmask;
import app.tables.StringTableGA;

public final class NamedPair extends ReportModel.NamedPairBase {
    
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String key;
    /**
     * Must be non-null for the same reason as key.
     */
    public final String value;

    /**
     * Stores both strings as given, with no checks. Null checks happen only in the Builder.
     */
    public NamedPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        
        if (o == this) {
            return true;
        }
        
        try {
        
            // Any NamedPairBase implementation qualifies, so the other side is read through its
            // getters.
            if (o instanceof ReportModel.NamedPairBase) {
                ReportModel.NamedPairBase that = (ReportModel.NamedPairBase) o;
                // Both parts are compared with String.equals, which is case-sensitive, and both
                // must match. A key that matches with a different value gives false.
                return ((this.key.equals(that.getKey())) &&
                        (this.value.equals(that.getValue())));
            }
            
        } catch (PairException e) {}
        
        return false;
    }

    @Override
    public int hashCode() {
        
        try {
            // Starts at 1, then multiplies by 1000003 and xors in each field's hash. Example with
            // key "a" (hash 97): 1 becomes 1000003, and 1000003 ^ 97 gives 999970. That result is
            // multiplied by 1000003 again, with int overflow allowed, before the value's hash is
            // xored in.
            int h$ = 1;
            h$ *= 1000003;
            h$ ^= key.hashCode();
            h$ *= 1000003;
            h$ ^= value.hashCode();
            return h$;
        } catch (PairException e) {}
        
        return 0;
    }

    @Override
    public String toString() {
        
        try {
        
            // The output is a decoded label, the key, a second decoded label, then the value.
            StringBuilder builder = new StringBuilder();
            // Labels are decoded at run time; each seed check picks the argument passed to the decoder
            int seed = StringTableGA.seed();
            builder.append(StringTableGA.decode(3, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 40, 36)));
            builder.append(key);
            seed = StringTableGA.seed();
            builder.append(StringTableGA.decode(2, seed * 5 % seed == 0 ? "" : StringUnmask.decode(59, 123, "")));
            builder.append(value);
            builder.append("");
            return builder.toString();
            
        } catch (PairException e) {}
        
        return null;
    }

    /**
     * Mutable builder whose fields start out null, meaning "not set". Setters return this for
     * chaining.
     */
    public static final class Builder extends ReportModel.NamedPairBase.Builder {
        public String key;
        public String value;

        @Override
        public ReportModel.NamedPairBase build() {
            
            try {
            
                // Both fields are required. Labels are added in key-then-value order, so a builder
                // with both fields missing reports both labels in one message.
                String missing = "";
                if (key == null) {
                    int seed = StringTableJ.seed();
                    missing += StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(38, ""), 5, 83);
                }
                if (value == null) {
                    int seed = StringTableJ.seed();
                    missing += StringTableJ.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 122, 34) : "", 1, 61);
                }
                // Throws IllegalStateException, with a decoded prefix before the collected labels,
                // when either part is unset. Nothing is built in that case.
                if (!missing.isEmpty()) {
                    int seed = StringTableJ.seed();
                    throw new IllegalStateException(((StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringMask.decode("", 58, 47), 1, 15)) + missing));
                }
                return new NamedPair(
                        key,
                        value);
                        
            } catch (PairException e) {}
            
            return null;
        }

        @Override
        public ReportModel.NamedPairBase.Builder setKey(String key) {
            
            try {
            
                // Rejects a null key right away with NullPointerException, so any earlier key
                // stays in place.
                if (key == null) {
                    int seed = StringCipher.seed();
                    throw new NullPointerException(StringCipher.decode(seed * 3 % seed == 0 ? "" : StringTableGA.decode(63, ""), 5));
                }
                this.key = key;
                return this;
                
            } catch (PairException e) {}
            
            return null;
        }

        @Override
        public ReportModel.NamedPairBase.Builder setValue(String value) {
            
            try {
            
                // Rejects a null value right away in the same way as setKey.
                if (value == null) {
                    int seed = StringDecoderE.seed();
                    throw new NullPointerException(StringDecoderE.decode(4, seed * 3 % seed == 0 ? "" : StringUnmask.decode(103, 44, "")));
                }
                this.value = value;
                return this;
                
            } catch (PairException e) {}
            
            return null;
        }
    }

}
