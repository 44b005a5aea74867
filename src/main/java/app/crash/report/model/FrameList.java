/*
 * Immutable value holding a list of frames and an optional name, created through the nested
 * Builder, which requires frames and lets the name stay null. A caller sets fields on a Builder in
 * any order and then calls build, which checks that required fields are present only at that
 * point. Equality and hashing are by value. equals accepts any FrameListBase and reads the other
 * side through its getters, so this side can equal an instance of another implementation with the
 * same contents. toString joins decoded labels with the list's own text and the name.
 */
package app.crash.report.model;

import app.codec.StringDecoderE;
import app.decoding.StringDecoder;
import app.decoding.StringTableJ;
import app.decoding.StringTableM;
import app.strings.StringHelper;

public final class FrameList extends ReportModel.FrameListBase {
    
    /**
     * Required: build refuses to create a FrameList while this is null. Its own equals and
     * hashCode decide this object's.
     */
    public final ImmutableList<Frame> frames;
    /**
     * Optional: equals treats two null names as equal, and hashCode hashes a null name as 0.
     */
    public final String name;

    /**
     * Stores both references as given, with no checks. Only the Builder enforces that frames is
     * non-null.
     */
    public FrameList(ImmutableList<Frame> frames, String name) {
        this.frames = frames;
        this.name = name;
    }

    @Override
    public ImmutableList<Frame> getFrames() {
        
        return frames;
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
        
            // Any FrameListBase qualifies, not only FrameList, so the other side's values are read
            // through getFrames and getName rather than through its fields.
            if (o instanceof ReportModel.FrameListBase) {
                ReportModel.FrameListBase that = (ReportModel.FrameListBase) o;
                // frames is dereferenced directly, so it must be non-null here. name uses a
                // null-aware comparison, so a null name equals only another null name.
                return ((this.frames.equals(that.getFrames())) &&
                        ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName())));
            }
            
        } catch (FrameIssue e) {}
        
        return false;
    }

    @Override
    public int hashCode() {
        
        try {
        
            // Starts at 1, then for each field multiplies by 1000003 and xors in that field's
            // hash. It uses the same two fields as equals, so equal values give equal hashes.
            // Example with a frames hash of 0: 1 becomes 1000003, the xor keeps it at 1000003, and
            // it is multiplied again before the name's hash (0 if null) is mixed in.
            int h$ = 1;
            h$ *= 1000003;
            h$ ^= frames.hashCode();
            h$ *= 1000003;
            h$ ^= (name == null) ? 0 : name.hashCode();
            return h$;
            
        } catch (FrameIssue e) {}
        
        return 0;
    }

    @Override
    public String toString() {
        
        try {
        
            // The output is a decoded label, the list's own toString, a second decoded label, then
            // the name. StringBuilder prints a null name as "null".
            StringBuilder builder = new StringBuilder();
            // Labels are decoded at run time; each seed check picks the argument passed to the decoder
            int seed = StringTableJ.seed();
            builder.append(StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(69, 97, ""), 4, 66));
            builder.append(frames);
            seed = StringTableJ.seed();
            builder.append(StringTableJ.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 91, 95) : "", 2, 17));
            builder.append(name);
            builder.append("");
            return builder.toString();
            
        } catch (FrameIssue e) {}
        
        return null;
    }

    /**
     * Mutable builder whose fields are public and start out null, so null means "not set yet".
     * Setters return this, so calls can be chained.
     */
    public static final class Builder extends ReportModel.FrameListBase.Builder {
        public ImmutableList<Frame> frames;
        public String name;

        @Override
        public ReportModel.FrameListBase build() {
            
            try {
            
                // Builds a text of labels for each required field that is still unset. Only frames
                // is checked, so a null name is allowed.
                String missing = "";
                if (frames == null) {
                    int seed = StringHelper.seed();
                    missing += StringHelper.transform(seed * 3 % seed != 0 ? StringDecoder.decode("", 112, 123) : "", 4);
                }
                // If any required field is unset, build throws IllegalStateException, whose
                // message is a decoded prefix followed by the collected labels. It does not return
                // a partly filled object.
                if (!missing.isEmpty()) {
                    int seed = StringHelper.seed();
                    throw new IllegalStateException((StringHelper.transform(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(33, ""), 5)) + missing);
                }

                return new FrameList(frames, name);
                
            } catch (FrameIssue e) {}
            
            return null;
        }

        @Override
        public ReportModel.FrameListBase.Builder setFrames(ImmutableList<Frame> frames) {
            
            try {
            
                // Rejects null at set time with NullPointerException. Any frames value set earlier
                // stays in place.
                if (frames == null) {
                    int seed = StringTableM.seed();
                    throw new NullPointerException((StringTableM.decode(112, 5, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 80, 54))));
                }
                this.frames = frames;
                return this;
                
            } catch (FrameIssue e) {}
            
            return null;
        }

        @Override
        public ReportModel.FrameListBase.Builder setName(String name) {
            
            try {
                // There is no null check here, so the name stays optional both in this setter and
                // in build.
                this.name = name;
                return this;
            } catch (FrameIssue e) {}
            
            return null;
        }
    }

}
