/*
 * Holds an element's string id and an ordered string-to-string attribute map, and moves them to
 * and from the protobuf wire format through the LiteMessage base. parseFrom hands a fresh instance
 * to parse, which loops over tags and calls readField for each one, while toByteArray calls
 * writeFields.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An element of a resource: its id and attributes (field numbers in the order below, from 1). */
public final class ElementProto extends LiteMessage {

    private String id_ = "";

    public String getId() {
        return id_;
    }

    public ElementProto setId(String value) {
        id_ = value;
        return this;
    }

    /**
     * Insertion-ordered, so writeEntries emits attributes in the order they were first put.
     * Putting an existing key replaces its value but keeps its place.
     */
    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public ElementProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    public static ElementProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ElementProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                id_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // Each entry arrives as its own length-delimited field. A repeated key overwrites
                // the earlier value, and a missing key or value reads as an empty string.
                readEntry(in, attributes_);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // An empty id is the default and is left off the wire, so it parses back as empty all the
        // same.
        if (!id_.isEmpty()) out.writeString(1, id_);
        writeEntries(out, 2, attributes_);
    }
}
