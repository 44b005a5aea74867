/*
 * Models a resource item as an insertion-ordered attribute map plus a list of ElementProto
 * children, encoded as fields 1 and 2. Builder-style mutators change the instance and return it.
 * parseFrom fills a new instance through the inherited parse, with readField mapping each number.
 * writeFields emits the map entries, then each element as length-delimited bytes.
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

/** An item of a resource (field numbers in the order below, from 1). */
public final class ResourceItemProto extends LiteMessage {

    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    /**
     * Returns a read-only live view, so later putAttributes calls show through it.
     */
    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public ResourceItemProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    private final List<ElementProto> elements_ = new ArrayList<>();

    public List<ElementProto> getElementsList() {
        return Collections.unmodifiableList(elements_);
    }

    public int getElementsCount() {
        return elements_.size();
    }

    public ElementProto getElements(int index) {
        return elements_.get(index);
    }

    public ResourceItemProto addElements(ElementProto value) {
        elements_.add(value);
        return this;
    }

    public static ResourceItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ResourceItemProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                readEntry(in, attributes_);
                return true;
            case 2:
                elements_.add(readMessage(in, new ElementProto()));
                return true;
            // Unknown numbers return false, which leaves them to the LiteMessage base class.
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        writeEntries(out, 1, attributes_);
        // Each element is written as its own toByteArray result. An element with all default
        // fields still produces a zero-length record, and readField adds it back as one list
        // entry.
        for (ElementProto value : elements_) out.writeByteArray(2, value.toByteArray());
    }
}
