/*
 * Represents a resource as an id, an attribute map and two child lists, items (ResourceItemProto)
 * and elements (ElementProto), numbered 1 to 4. Callers build it with the chaining setters and
 * add/put methods, or get it from parseFrom, which maps each field through readField. writeFields
 * writes the same four fields in ascending number and nests each child as its own serialized
 * bytes.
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

/** A resource (a state) with its items and elements (field numbers in the order below, from 1). */
public final class ResourceProto extends LiteMessage {

    private String id_ = "";

    public String getId() {
        return id_;
    }

    /**
     * Must be non-null, because writeFields calls isEmpty on id_; an empty id is left out of the
     * output.
     */
    public ResourceProto setId(String value) {
        id_ = value;
        return this;
    }

    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public ResourceProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    private final List<ResourceItemProto> items_ = new ArrayList<>();

    public List<ResourceItemProto> getItemsList() {
        return Collections.unmodifiableList(items_);
    }

    public int getItemsCount() {
        return items_.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getItemsCount() minus 1.
     */
    public ResourceItemProto getItems(int index) {
        return items_.get(index);
    }

    public ResourceProto addItems(ResourceItemProto value) {
        items_.add(value);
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

    public ResourceProto addElements(ElementProto value) {
        elements_.add(value);
        return this;
    }

    public static ResourceProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ResourceProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Invalid UTF-8 makes readStringRequireUtf8 throw InvalidProtocolBufferException
                // instead of substituting characters.
                id_ = in.readStringRequireUtf8();
                return true;
            case 2:
                readEntry(in, attributes_);
                return true;
            case 3:
                // Items and elements are separate lists keyed by field number. Records that are
                // interleaved on the wire still land in their own list, in arrival order.
                items_.add(readMessage(in, new ResourceItemProto()));
                return true;
            case 4:
                elements_.add(readMessage(in, new ElementProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!id_.isEmpty()) out.writeString(1, id_);
        writeEntries(out, 2, attributes_);
        for (ResourceItemProto value : items_) out.writeByteArray(3, value.toByteArray());
        // Example: with an empty id, no attributes, one item and two elements, the output is one
        // field-3 record followed by two field-4 records.
        for (ElementProto value : elements_) out.writeByteArray(4, value.toByteArray());
    }
}
