/*
 * Holds a whole layout with separate landscape and portrait trees: a name, an orientation string
 * for each, two lists of LayoutProto root areas and an attribute map, on fields 1 to 6. Each area
 * list has its own field number, 4 for landscape and 5 for portrait, and parsing keeps the lists
 * apart by that number. readField routes each nested area through readMessage into a fresh
 * LayoutProto. writeFields emits the strings, then all landscape areas, then all portrait areas,
 * then the attributes.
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

/** A layout: its visual areas for landscape and portrait (field numbers in the order below, from 1). */
public final class LayoutProto2 extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public LayoutProto2 setName(String value) {
        name_ = value;
        return this;
    }

    /**
     * Orientation for the landscape set. An empty value is not written and reads back as empty.
     */
    private String orientationLandscape_ = "";

    public String getOrientationLandscape() {
        return orientationLandscape_;
    }

    public LayoutProto2 setOrientationLandscape(String value) {
        orientationLandscape_ = value;
        return this;
    }

    private String orientationPortrait_ = "";

    public String getOrientationPortrait() {
        return orientationPortrait_;
    }

    public LayoutProto2 setOrientationPortrait(String value) {
        orientationPortrait_ = value;
        return this;
    }

    /**
     * Root areas for landscape. Each may carry its own nested areas, parsed recursively by
     * LayoutProto.
     */
    private final List<LayoutProto> visualAreasLandscape_ = new ArrayList<>();

    public List<LayoutProto> getVisualAreasLandscapeList() {
        return Collections.unmodifiableList(visualAreasLandscape_);
    }

    public int getVisualAreasLandscapeCount() {
        return visualAreasLandscape_.size();
    }

    public LayoutProto getVisualAreasLandscape(int index) {
        return visualAreasLandscape_.get(index);
    }

    public LayoutProto2 addVisualAreasLandscape(LayoutProto value) {
        visualAreasLandscape_.add(value);
        return this;
    }

    /**
     * Kept separate from the landscape list. The same LayoutProto instance added to both is
     * encoded twice, once under each field.
     */
    private final List<LayoutProto> visualAreasPortrait_ = new ArrayList<>();

    public List<LayoutProto> getVisualAreasPortraitList() {
        return Collections.unmodifiableList(visualAreasPortrait_);
    }

    public int getVisualAreasPortraitCount() {
        return visualAreasPortrait_.size();
    }

    public LayoutProto getVisualAreasPortrait(int index) {
        return visualAreasPortrait_.get(index);
    }

    public LayoutProto2 addVisualAreasPortrait(LayoutProto value) {
        visualAreasPortrait_.add(value);
        return this;
    }

    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public LayoutProto2 putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    public static LayoutProto2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new LayoutProto2(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                orientationLandscape_ = in.readStringRequireUtf8();
                return true;
            case 3:
                orientationPortrait_ = in.readStringRequireUtf8();
                return true;
            case 4:
                // A fresh LayoutProto per occurrence, so repeated field 4 tags append rather than
                // merge into one area.
                visualAreasLandscape_.add(readMessage(in, new LayoutProto()));
                return true;
            case 5:
                // Same as field 4 but into the portrait list. Interleaved 4 and 5 tags keep their
                // relative order within each list.
                visualAreasPortrait_.add(readMessage(in, new LayoutProto()));
                return true;
            case 6:
                // A key seen again replaces its value in place, keeping its first position in the
                // map.
                readEntry(in, attributes_);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        if (!orientationLandscape_.isEmpty()) out.writeString(2, orientationLandscape_);
        if (!orientationPortrait_.isEmpty()) out.writeString(3, orientationPortrait_);
        // Landscape areas are written before portrait ones. Each is encoded to a byte array and
        // written length-delimited, the same layout readMessage expects.
        for (LayoutProto value : visualAreasLandscape_) out.writeByteArray(4, value.toByteArray());
        for (LayoutProto value : visualAreasPortrait_) out.writeByteArray(5, value.toByteArray());
        // Writes one length-delimited entry per attribute, key as field 1 and value as field 2,
        // matching readEntry.
        writeEntries(out, 6, attributes_);
    }
}
