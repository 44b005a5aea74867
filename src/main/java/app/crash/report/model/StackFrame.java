/*
 * Immutable record of one stack frame: an address, a required symbol, an optional file, an offset
 * and an importance. The nested Builder holds the numeric fields in boxed types, so it can tell
 * "never set" apart from zero. build rejects the frame if address, symbol, offset or importance is
 * missing. equals accepts any FrameBase and compares all five values through its getters. hashCode
 * mixes the same five values in the same order, folding each long to 32 bits first. toString lists
 * every field behind a decoded label.
 */
package app.crash.report.model;

import app.codec.StringDecoderE;
import app.codec.StringMask;
import app.decoding.StringDecoder;
import app.decoding.StringShuffle;
import app.decoding.StringTableJ;
import app.decoding.StringTableM;
import app.decoding.StringUnmask;
import app.strings.StringHelper;
import app.tables.StringTableGA;

public final class StackFrame extends ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase {
    
    /**
     * Compared with == in equals, and folded from 64 to 32 bits in hashCode.
     */
    public final long address;
    /**
     * Must be non-null, because equals and hashCode dereference it directly. The Builder enforces
     * this.
     */
    public final String symbol;
    /**
     * Optional: may be null. equals compares it null-aware, and hashCode hashes null as 0.
     */
    public final String file;
    /**
     * Compared and hashed the same way as address.
     */
    public final long offset;
    /**
     * Compared with == in equals, and xored into the hash directly as an int.
     */
    public final int importance;

    /**
     * Stores all five values as given, with no checks. Presence and null rules live only in the
     * Builder.
     */
    public StackFrame(
            long address,
            String symbol,
            String file,
            long offset,
            int importance) {
        this.address = address;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public long getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        
        if (o == this) {
            return true;
        }
        
        try {
        
            // Any FrameBase implementation qualifies, so every value on the other side is read
            // through its getters.
            if (o instanceof ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase) {
                ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase that = (ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase) o;
                // The && chain stops at the first field that differs. Primitives are compared with
                // ==, symbol is dereferenced, and file uses a null-aware comparison.
                return ((this.address == that.getAddress()) &&
                        (this.symbol.equals(that.getSymbol())) &&
                        ((this.file == null) ? (that.getFile() == null) : this.file.equals(that.getFile())) &&
                        (this.offset == that.getOffset()) &&
                        (this.importance == that.getImportance()));
            }
            
        } catch (FrameException e) {}
        
        return false;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public int hashCode() {
        
        try {
        
            // Uses the same multiply-by-1000003-then-xor step once for each of the five fields, in
            // the order equals checks them.
            int h$ = 1;
            h$ *= 1000003;
            // Folds the long so that both halves count. Example: for address 0x1_0000_0002,
            // address >>> 32 is 1, and xoring that with the address gives 0x1_0000_0003. The
            // compound ^= on an int keeps only the low 32 bits, which is 3.
            h$ ^= (address >>> 32) ^ address;
            h$ *= 1000003;
            h$ ^= symbol.hashCode();
            h$ *= 1000003;
            h$ ^= (file == null) ? 0 : file.hashCode();
            h$ *= 1000003;
            // Folds offset the same way as address, so offsets that differ only in the high 32
            // bits still change the hash.
            h$ ^= (offset >>> 32) ^ offset;
            h$ *= 1000003;
            // importance is already an int, so it is xored in without folding.
            h$ ^= importance;
            return h$;
            
        } catch (FrameException e) {}
        
        return 0;
    }

    @Override
    public String toString() {
        
        try {
        
            // Fields are printed in the order address, symbol, file, offset, importance, each
            // after its own decoded label.
            StringBuilder builder = new StringBuilder();
            // Labels are decoded at run time; each seed check picks the argument passed to the decoder
            int seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringShuffle.decode(99, 66, ""), 75, 4));
            builder.append(address);
            seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 2 % seed != 0 ? StringMask.decode("", 90, 100) : "", 51, 1));
            builder.append(symbol);
            seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringMask.decode("", 116, 101), 68, 4));
            // A null file prints as "null".
            builder.append(file);
            seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoderE.decode(95, "") : "", 120, 4));
            builder.append(offset);
            seed = StringDecoder.seed();
            builder.append(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(60, 82, ""), 119, 2));
            builder.append(importance);
            builder.append("");
            return builder.toString();
            
        } catch (FrameException e) {}
        
        return null;
    }

    /**
     * Holds address, offset and importance as Long and Integer, so null can mean "never set" while
     * 0 stays a valid set value.
     */
    public static final class Builder extends ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder {
        public Long address;
        public String symbol;
        public String file;
        public Long offset;
        public Integer importance;

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase build() {
            
            try {
            
                // Checks address, symbol, offset and importance in that order and appends a label
                // for each one that is missing. file is not checked, so it may stay null.
                String missing = "";
                if (address == null) {
                    int seed = StringDecoder.seed();
                    missing += StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableGA.decode(66, ""), 75, 4);
                }
                if (symbol == null) {
                    int seed = StringDecoder.seed();
                    missing += StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoderE.decode(16, "") : "", 28, 2);
                }
                if (offset == null) {
                    int seed = StringDecoder.seed();
                    missing += StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 68, 56) : "", 35, 3);
                }
                if (importance == null) {
                    int seed = StringDecoder.seed();
                    missing += StringDecoder.decode(seed * 2 % seed != 0 ? StringTableJ.decode("", 72, 48) : "", 55, 1);
                }
                // If any label was collected, throws IllegalStateException with a decoded prefix
                // followed by all the missing labels, so one call reports every gap.
                if (!missing.isEmpty()) {
                    int seed = StringDecoder.seed();
                    throw new IllegalStateException((StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(28, 34, ""), 85, 2)) + missing);
                }
                return new StackFrame(
                        address,
                        symbol,
                        file,
                        offset,
                        importance);
                        
            } catch (FrameException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder setFile(String file) {
            
            try {
            
                // Accepts null, so calling this with null clears a file set earlier.
                this.file = file;
                return this;
                
            } catch (FrameException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder setImportance(int importance) {
            
            try {
            
                // The int is autoboxed, so after this call the field counts as set even when the
                // value is 0.
                this.importance = importance;
                return this;
                
            } catch (FrameException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder setOffset(long offset) {
            
            try {
                // The long is autoboxed, so offset 0 counts as set in build.
                this.offset = offset;
                return this;
            } catch (FrameException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder setAddress(long address) {
            
            try {
                // The long is autoboxed, so address 0 counts as set in build.
                this.address = address;
                return this;
            } catch (FrameException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.FrameBase.Builder setSymbol(String symbol) {
            
            try {
            
                // Rejects a null symbol at set time with NullPointerException, in addition to the
                // presence check in build.
                if (symbol == null) {
                    int seed = StringHelper.seed();
                    throw new NullPointerException(StringHelper.transform(seed * 4 % seed != 0 ? StringUnmask.decode(56, 118, "") : "", 1));
                }
                this.symbol = symbol;
                return this;
                
            } catch (FrameException e) {}
            
            return null;
        }
    }

}
