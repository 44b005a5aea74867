/*
 * Models a tracking event: an int id, a name, a list of ValueProto parameters and a list of
 * ComponentEventProto associations, on fields 1 to 4. The two lists are nested in different ways.
 * Parameters are parsed from a byte array by ValueProto.parseFrom and written with
 * CodedOutputStream.writeMessage, while associated components go through LiteMessage's readMessage
 * and toByteArray. Both forms are length-delimited, so the wire layout is the same.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A tracking event (field numbers in the order below, from 1). */
public final class EventProto extends LiteMessage {

    private int id_ = 0;

    public int getId() {
        return id_;
    }

    public EventProto setId(int value) {
        id_ = value;
        return this;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public EventProto setName(String value) {
        name_ = value;
        return this;
    }

    private final List<ValueProto> eventParameters_ = new ArrayList<>();

    public List<ValueProto> getEventParametersList() {
        return Collections.unmodifiableList(eventParameters_);
    }

    public int getEventParametersCount() {
        return eventParameters_.size();
    }

    public ValueProto getEventParameters(int index) {
        return eventParameters_.get(index);
    }

    public EventProto addEventParameters(ValueProto value) {
        eventParameters_.add(value);
        return this;
    }

    private final List<ComponentEventProto> associatedComponents_ = new ArrayList<>();

    public List<ComponentEventProto> getAssociatedComponentsList() {
        return Collections.unmodifiableList(associatedComponents_);
    }

    public int getAssociatedComponentsCount() {
        return associatedComponents_.size();
    }

    public ComponentEventProto getAssociatedComponents(int index) {
        return associatedComponents_.get(index);
    }

    public EventProto addAssociatedComponents(ComponentEventProto value) {
        associatedComponents_.add(value);
        return this;
    }

    public static EventProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new EventProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                id_ = in.readInt32();
                return true;
            case 2:
                name_ = in.readStringRequireUtf8();
                return true;
            case 3:
                // readByteArray consumes the length prefix and returns only that parameter's
                // bytes, which ValueProto.parseFrom then decodes.
                eventParameters_.add(ValueProto.parseFrom(in.readByteArray()));
                return true;
            case 4:
                // readMessage parses in place into a fresh ComponentEventProto under a pushed
                // limit, avoiding the byte copy that the parameters path makes.
                associatedComponents_.add(readMessage(in, new ComponentEventProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // Zero is the default and is skipped. A negative id such as -1 is sign-extended to 64 bits
        // by writeInt32 and takes ten varint bytes.
        if (id_ != 0) out.writeInt32(1, id_);
        if (!name_.isEmpty()) out.writeString(2, name_);
        // writeMessage writes the tag, the parameter's serialized size and then its bytes, and
        // parameters keep their list order.
        for (ValueProto value : eventParameters_) out.writeMessage(3, value);
        // Each component is encoded into a separate array first, then copied out as a
        // length-delimited field.
        for (ComponentEventProto value : associatedComponents_) out.writeByteArray(4, value.toByteArray());
    }
}
