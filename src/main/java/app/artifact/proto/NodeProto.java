/*
 * Holds a named node with an ordered list of NameValuePair attributes, on fields 1 and 2.
 * Attributes are taken as length-delimited byte arrays, decoded by NameValuePair.parseFrom and
 * written with CodedOutputStream.writeMessage. The name is read and written through LiteMessage's
 * tag loop.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A breakpoint of a component: a name and its attributes (field numbers in the order below, from 1). */
public final class NodeProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public NodeProto setName(String value) {
        name_ = value;
        return this;
    }

    /**
     * A list rather than a map, so duplicate names are kept side by side in wire order.
     */
    private final List<NameValuePair> attributes_ = new ArrayList<>();

    public List<NameValuePair> getAttributesList() {
        return Collections.unmodifiableList(attributes_);
    }

    public int getAttributesCount() {
        return attributes_.size();
    }

    public NameValuePair getAttributes(int index) {
        return attributes_.get(index);
    }

    public NodeProto addAttributes(NameValuePair value) {
        attributes_.add(value);
        return this;
    }

    public static NodeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new NodeProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // readByteArray consumes the length prefix and copies out exactly one attribute's
                // bytes, which NameValuePair.parseFrom decodes apart from this stream's limits.
                attributes_.add(NameValuePair.parseFrom(in.readByteArray()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        // writeMessage writes each attribute's size before its bytes, the same length-delimited
        // form that readByteArray reads back.
        for (NameValuePair value : attributes_) out.writeMessage(2, value);
    }
}
