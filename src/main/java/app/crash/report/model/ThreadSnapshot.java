/*
 * Immutable snapshot of a thread: its name, an importance, and its frames as an ImmutableList of
 * FrameBase. The nested Builder requires all three. It checks name and frames for null when they
 * are set, and checks all three for presence again in build. equals accepts any ThreadBase and
 * compares name, importance and frames through its getters. hashCode mixes the same three values
 * in that order. toString prints each field behind a decoded label.
 */
package app.crash.report.model;

import app.codec.StringCipher;
import app.codec.StringDecoderE;
import app.codec.StringMask;
import app.decoding.StringDecoder;
import app.decoding.StringShuffle;
import app.decoding.StringUnmask;
import app.strings.StringHelper;
import app.tables.StringTableGA;

public final class ThreadSnapshot extends ReportModel.Session.Event.Application.Execution.ThreadBase {
    
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String name;
    /**
     * Compared with == in equals, and xored into the hash as an int.
     */
    public final int importance;
    /**
     * Must be non-null. The list's own equals and hashCode decide the equality and hash of the
     * whole snapshot.
     */
    public final ImmutableList<FrameBase> frames;

    /**
     * Stores the three values as given, with no checks. Only the Builder enforces them.
     */
    public ThreadSnapshot(String name, int importance, ImmutableList<FrameBase> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public ImmutableList<FrameBase> getFrames() {
        return frames;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        
        try {
        
            // Any ThreadBase implementation qualifies, so the other side's values are read through
            // its getters.
            if (o instanceof ReportModel.Session.Event.Application.Execution.ThreadBase) {
                ReportModel.Session.Event.Application.Execution.ThreadBase that = (ReportModel.Session.Event.Application.Execution.ThreadBase) o;
                // name is compared first and must be non-null. After that comes importance with
                // ==, then the frames list's own equals. Any difference returns false.
                return ((this.name.equals(that.getName())) &&
                        (this.importance == that.getImportance()) &&
                        (this.frames.equals(that.getFrames())));
            }
            
        } catch (ThreadException e) {}
        
        return false;
    }

    @Override
    public int hashCode() {
        
        try {
        
            // Starts at 1, then multiplies by 1000003 and xors in each field. Example with name
            // "a" (hash 97): 1 becomes 1000003, and 1000003 ^ 97 gives 999970. That result is
            // multiplied again before importance and then the frames hash are mixed in.
            int h$ = 1;
            h$ *= 1000003;
            h$ ^= name.hashCode();
            h$ *= 1000003;
            h$ ^= importance;
            h$ *= 1000003;
            h$ ^= frames.hashCode();
            return h$;
            
        } catch (ThreadException e) {}
        
        return 0;
    }

    @Override
    public String toString() {
        
        try {
        
            // Prints a decoded label and the name, a label and the importance, then a label and
            // the list's own toString.
            StringBuilder builder = new StringBuilder();
            // Labels are decoded at run time; each seed check picks the argument passed to the decoder
            int seed = StringDecoderE.seed();
            builder.append(StringDecoderE.decode(4, seed * 3 % seed == 0 ? "" : StringDecoderE.decode(109, "")));
            builder.append(name);
            seed = StringDecoderE.seed();
            builder.append(StringDecoderE.decode(4, seed * 3 % seed == 0 ? "" : StringCipher.decode("", 111)));
            builder.append(importance);
            seed = StringDecoderE.seed();
            builder.append(StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableGA.decode(24, "")));
            builder.append(frames);
            builder.append("");
            return builder.toString();
            
        } catch (ThreadException e) {}
        
        return null;
    }

    /**
     * importance is an Integer, so it can be null to mean "never set" while 0 stays a valid set
     * value.
     */
    public static final class Builder extends ReportModel.Session.Event.Application.Execution.ThreadBase.Builder {
        public String name;
        public Integer importance;
        public ImmutableList<FrameBase> frames;

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase build() {
            
            try {
            
                // All three fields are required. Labels are appended in the order name,
                // importance, frames, one for each field that is unset.
                String missing = "";
                if (name == null) {
                    int seed = StringDecoderE.seed();
                    missing += StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringShuffle.decode(27, 51, ""));
                }
                if (importance == null) {
                    int seed = StringDecoderE.seed();
                    missing += StringDecoderE.decode(5, seed * 3 % seed != 0 ? StringTableGA.decode(103, "") : "");
                }
                if (frames == null) {
                    int seed = StringDecoderE.seed();
                    missing += StringDecoderE.decode(6, seed * 4 % seed != 0 ? StringMask.decode("", 101, 26) : "");
                }
                // If any field was missing, throws IllegalStateException with a decoded prefix
                // followed by the collected labels. No snapshot is created.
                if (!missing.isEmpty()) {
                    int seed = StringDecoderE.seed();
                    throw new IllegalStateException(StringDecoderE.decode(5, seed * 3 % seed != 0 ? StringUnmask.decode(101, 111, "") : "") + missing);
                }
                return new ThreadSnapshot(
                        name,
                        importance,
                        frames);
                        
            } catch (ThreadException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.Builder setFrames(ImmutableList<FrameBase> frames) {
            
            try {
            
                // Rejects a null list at set time with NullPointerException, so any earlier list
                // stays in place.
                if (frames == null) {
                    int seed = StringDecoder.seed();
                    throw new NullPointerException(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringMask.decode("", 81, 53), 111, 5));
                }
                this.frames = frames;
                return this;
                
            } catch (ThreadException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.Builder setImportance(int importance) {
            
            try {
            
                // The int is autoboxed, so after this call importance counts as set, including
                // when the value is 0.
                this.importance = importance;
                return this;
                
            } catch (ThreadException e) {}
            
            return null;
        }

        @Override
        public ReportModel.Session.Event.Application.Execution.ThreadBase.Builder setName(String name) {
            
            try {
            
                // Rejects a null name at set time with NullPointerException, in addition to the
                // presence check in build.
                if (name == null) {
                    int seed = StringHelper.seed();
                    throw new NullPointerException(StringHelper.transform(seed * 3 % seed == 0 ? "" : StringUnmask.decode(51, 99, ""), 2));
                }
                this.name = name;
                return this;
                
            } catch (ThreadException e) {}
            
            return null;
        }
    }

}
