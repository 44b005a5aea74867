/*
 * Holds a name, an ordered list of elements and a string-to-string attribute map, and reads and
 * writes them as protobuf fields 1, 2 and 3. Each setter returns this, so calls can be chained.
 * parseFrom hands a fresh instance to the parent's parse. readField claims fields 1 to 3 and
 * answers false for any other number, and writeFields emits the three fields back in field order.
 */
package app.sdk.core.api.artifact.proto;

import app.artifact.proto.ElementProto2;
import app.artifact.proto.LiteMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A theme: a named group of elements (field numbers in the order below, from 1). */
public final class ElementGroupProto extends LiteMessage {

    /**
     * Starts empty, and writeFields skips field 1 while it is empty, so an empty name and an
     * absent one encode alike.
     */
    private String name_ = "";

    public String getName() {
        return name_;
    }

    public ElementGroupProto setName(String value) {
        name_ = value;
        return this;
    }

    private final List<ElementProto2> elements_ = new ArrayList<>();

    /**
     * A read-only view over the live list, so later addElements calls show through it.
     */
    public List<ElementProto2> getElementsList() {
        return Collections.unmodifiableList(elements_);
    }

    public int getElementsCount() {
        return elements_.size();
    }

    public ElementProto2 getElements(int index) {
        return elements_.get(index);
    }

    public ElementGroupProto addElements(ElementProto2 value) {
        elements_.add(value);
        return this;
    }

    /**
     * Insertion order is kept, so attributes are written back in the order they were put or read.
     */
    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public ElementGroupProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    public static ElementGroupProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ElementGroupProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Field 1 must be valid UTF-8, or readStringRequireUtf8 throws
                // InvalidProtocolBufferException.
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // Each occurrence of field 2 appends one element, so repeated fields build the
                // list in wire order.
                elements_.add(ElementProto2.parseFrom(in.readByteArray()));
                return true;
            case 3:
                readEntry(in, attributes_);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        for (ElementProto2 value : elements_) out.writeMessage(2, value);
        writeEntries(out, 3, attributes_);
    }
}
