/*
 * Holds one tracking user property and converts it to and from protobuf wire bytes: five strings
 * under field numbers 1 to 5 and a repeated list of trigger EventRecords under field 6. parseFrom
 * gives a fresh instance and the bytes to the inherited parse, and readField stores each field
 * number into its member. writeFields writes the fields in ascending number order. It leaves out
 * empty strings, so an unset string and one set to empty read back the same.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A tracking user property (field numbers in the order below, from 1). */
public final class ActionProto extends LiteMessage {

    /**
     * Must stay non-null, as must every string field here: writeFields calls isEmpty on it, so
     * setId(null) would make serialising throw a NullPointerException.
     */
    private String id_ = "";

    public String getId() {
        return id_;
    }

    public ActionProto setId(String value) {
        id_ = value;
        return this;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public ActionProto setName(String value) {
        name_ = value;
        return this;
    }

    private String valueType_ = "";

    public String getValueType() {
        return valueType_;
    }

    public ActionProto setValueType(String value) {
        valueType_ = value;
        return this;
    }

    private String value_ = "";

    public String getValue() {
        return value_;
    }

    public ActionProto setValue(String value) {
        value_ = value;
        return this;
    }

    private String description_ = "";

    public String getDescription() {
        return description_;
    }

    public ActionProto setDescription(String value) {
        description_ = value;
        return this;
    }

    private final List<EventRecord> associatedTriggerEvents_ = new ArrayList<>();

    /**
     * A read-only view over the live list: events added later show through it, and add or set
     * calls on the view throw UnsupportedOperationException.
     */
    public List<EventRecord> getAssociatedTriggerEventsList() {
        return Collections.unmodifiableList(associatedTriggerEvents_);
    }

    public int getAssociatedTriggerEventsCount() {
        return associatedTriggerEvents_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
     */
    public EventRecord getAssociatedTriggerEvents(int index) {
        return associatedTriggerEvents_.get(index);
    }

    public ActionProto addAssociatedTriggerEvents(EventRecord value) {
        associatedTriggerEvents_.add(value);
        return this;
    }

    public static ActionProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ActionProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // If a string field appears twice on the wire, only its last occurrence is kept,
                // because each read overwrites the member.
                id_ = in.readStringRequireUtf8();
                return true;
            case 2:
                name_ = in.readStringRequireUtf8();
                return true;
            case 3:
                valueType_ = in.readStringRequireUtf8();
                return true;
            case 4:
                value_ = in.readStringRequireUtf8();
                return true;
            case 5:
                description_ = in.readStringRequireUtf8();
                return true;
            case 6:
                // Each field-6 record is read as a length-prefixed byte block and parsed on its
                // own into a new EventRecord that is appended, so two records on the wire give a
                // count of 2.
                associatedTriggerEvents_.add(EventRecord.parseFrom(in.readByteArray()));
                return true;
            default:
                // Any other field number is not consumed here, and false reports that to the
                // caller.
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!id_.isEmpty()) out.writeString(1, id_);
        if (!name_.isEmpty()) out.writeString(2, name_);
        if (!valueType_.isEmpty()) out.writeString(3, valueType_);
        if (!value_.isEmpty()) out.writeString(4, value_);
        if (!description_.isEmpty()) out.writeString(5, description_);
        // writeMessage frames each event as tag, length and message bytes, the same
        // length-prefixed form that case 6 reads back with readByteArray.
        for (EventRecord value : associatedTriggerEvents_) out.writeMessage(6, value);
    }
}
