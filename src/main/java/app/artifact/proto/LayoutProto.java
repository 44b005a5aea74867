/*
 * Models one visual area of a layout as a tree. Each node carries a name, a float size, a wrapper
 * flag, orientation and distribution strings, an attribute map and child LayoutProto nodes on
 * fields 1 to 7. Parsing recurses: readField hands field 6 to readMessage with a new LayoutProto,
 * which runs the same tag loop within that child's length. Writing recurses the same way through
 * toByteArray, so each level is encoded to its own array before its parent copies it.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A visual area of a layout, with its nested visual areas (field numbers in the order below, from 1). */
public final class LayoutProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public LayoutProto setName(String value) {
        name_ = value;
        return this;
    }

    /**
     * On the wire as a fixed 32-bit value, four bytes after the tag, whatever the number.
     */
    private float size_ = 0f;

    public float getSize() {
        return size_;
    }

    public LayoutProto setSize(float value) {
        size_ = value;
        return this;
    }

    private boolean isWrapper_ = false;

    public boolean getIsWrapper() {
        return isWrapper_;
    }

    public LayoutProto setIsWrapper(boolean value) {
        isWrapper_ = value;
        return this;
    }

    private String orientation_ = "";

    public String getOrientation() {
        return orientation_;
    }

    public LayoutProto setOrientation(String value) {
        orientation_ = value;
        return this;
    }

    private String distribution_ = "";

    public String getDistribution() {
        return distribution_;
    }

    public LayoutProto setDistribution(String value) {
        distribution_ = value;
        return this;
    }

    /**
     * Children are LayoutProto themselves, so the type allows any depth. Each level adds one more
     * nesting of length prefixes.
     */
    private final List<LayoutProto> visualAreas_ = new ArrayList<>();

    public List<LayoutProto> getVisualAreasList() {
        return Collections.unmodifiableList(visualAreas_);
    }

    public int getVisualAreasCount() {
        return visualAreas_.size();
    }

    public LayoutProto getVisualAreas(int index) {
        return visualAreas_.get(index);
    }

    public LayoutProto addVisualAreas(LayoutProto value) {
        visualAreas_.add(value);
        return this;
    }

    /**
     * Insertion-ordered. A duplicate key on input replaces the value but keeps its first position.
     */
    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public LayoutProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    public static LayoutProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new LayoutProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // readFloat reads four little-endian bytes, and the field keeps the last value if
                // it repeats.
                size_ = in.readFloat();
                return true;
            case 3:
                isWrapper_ = in.readBool();
                return true;
            case 4:
                orientation_ = in.readStringRequireUtf8();
                return true;
            case 5:
                distribution_ = in.readStringRequireUtf8();
                return true;
            case 6:
                // The child shares the CodedInputStream. The pushed limit makes its tag loop see
                // tag 0 at the end of its bytes, and popLimit restores this node's limit before
                // the next tag.
                visualAreas_.add(readMessage(in, new LayoutProto()));
                return true;
            case 7:
                readEntry(in, attributes_);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        // Java compares -0.0f equal to 0f, so a negative zero is dropped and parses back as
        // positive zero. NaN is not equal to 0f and is written.
        if (size_ != 0f) out.writeFloat(2, size_);
        if (isWrapper_) out.writeBool(3, isWrapper_);
        if (!orientation_.isEmpty()) out.writeString(4, orientation_);
        if (!distribution_.isEmpty()) out.writeString(5, distribution_);
        // A descendant's bytes are copied once into each enclosing level's array on the way up to
        // the node being encoded.
        for (LayoutProto value : visualAreas_) out.writeByteArray(6, value.toByteArray());
        // Field 7 is written after all children, but readField accepts it at any point, so input
        // order does not matter.
        writeEntries(out, 7, attributes_);
    }
}
