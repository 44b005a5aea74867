/*
 * Holds one interface component as a protobuf message with four strings (id, type, action, onload)
 * and four repeated lists, two of BindingProto and two of ProcessProto. The setters and add
 * methods return the same instance, so a build can chain its calls. readField maps each wire field
 * number to the member it fills. writeFields emits those numbers in the same order, so a written
 * component parses back with the same contents and list order.
 */
package app.platform.sdk.core.artifact.proto;

import app.artifact.proto.BindingProto;
import app.artifact.proto.LiteMessage;
import app.artifact.proto.ProcessProto;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An interface component: its bindings and events (field numbers in the order below, from 1). */
public final class ComponentProto extends LiteMessage {

    /**
     * Starts as "", the protobuf default, so an unset string reads back as "" and writeFields
     * leaves it out.
     */
    private String id_ = "";

    public String getId() {
        return id_;
    }

    /**
     * The value must not be null, because writeFields calls isEmpty on every string field.
     */
    public ComponentProto setId(String value) {
        id_ = value;
        return this;
    }

    private String type_ = "";

    public String getType() {
        return type_;
    }

    public ComponentProto setType(String value) {
        type_ = value;
        return this;
    }

    private String action_ = "";

    public String getAction() {
        return action_;
    }

    public ComponentProto setAction(String value) {
        action_ = value;
        return this;
    }

    private String onload_ = "";

    public String getOnload() {
        return onload_;
    }

    public ComponentProto setOnload(String value) {
        onload_ = value;
        return this;
    }

    /**
     * Each field-5 record that is read appends one element, so duplicate bindings are kept as
     * separate entries.
     */
    private final List<BindingProto> inputs_ = new ArrayList<>();

    /**
     * A read-only view over the live list: it sees later addInputs calls, and only addInputs can
     * change the list.
     */
    public List<BindingProto> getInputsList() {
        return Collections.unmodifiableList(inputs_);
    }

    public int getInputsCount() {
        return inputs_.size();
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < getInputsCount().
     */
    public BindingProto getInputs(int index) {
        return inputs_.get(index);
    }

    public ComponentProto addInputs(BindingProto value) {
        inputs_.add(value);
        return this;
    }

    private final List<BindingProto> outputs_ = new ArrayList<>();

    public List<BindingProto> getOutputsList() {
        return Collections.unmodifiableList(outputs_);
    }

    public int getOutputsCount() {
        return outputs_.size();
    }

    public BindingProto getOutputs(int index) {
        return outputs_.get(index);
    }

    public ComponentProto addOutputs(BindingProto value) {
        outputs_.add(value);
        return this;
    }

    private final List<ProcessProto> events_ = new ArrayList<>();

    public List<ProcessProto> getEventsList() {
        return Collections.unmodifiableList(events_);
    }

    public int getEventsCount() {
        return events_.size();
    }

    public ProcessProto getEvents(int index) {
        return events_.get(index);
    }

    public ComponentProto addEvents(ProcessProto value) {
        events_.add(value);
        return this;
    }

    private final List<ProcessProto> messages_ = new ArrayList<>();

    public List<ProcessProto> getMessagesList() {
        return Collections.unmodifiableList(messages_);
    }

    public int getMessagesCount() {
        return messages_.size();
    }

    public ProcessProto getMessages(int index) {
        return messages_.get(index);
    }

    public ComponentProto addMessages(ProcessProto value) {
        messages_.add(value);
        return this;
    }

    /**
     * Starts from a new instance, so the repeated lists begin empty instead of adding to earlier
     * contents.
     */
    public static ComponentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ComponentProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Text that is not valid UTF-8 is rejected with an InvalidProtocolBufferException.
                id_ = in.readStringRequireUtf8();
                return true;
            case 2:
                type_ = in.readStringRequireUtf8();
                return true;
            case 3:
                action_ = in.readStringRequireUtf8();
                return true;
            case 4:
                onload_ = in.readStringRequireUtf8();
                return true;
            case 5:
                inputs_.add(readMessage(in, new BindingProto()));
                return true;
            case 6:
                outputs_.add(readMessage(in, new BindingProto()));
                return true;
            case 7:
                // The event arrives as a length-delimited byte block, which ProcessProto decodes
                // on its own.
                events_.add(ProcessProto.parseFrom(in.readByteArray()));
                return true;
            case 8:
                messages_.add(ProcessProto.parseFrom(in.readByteArray()));
                return true;
            // An unknown number returns false, which leaves that field to the caller instead of
            // storing it here.
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // Strings equal to "" are skipped, so a component with only the id "a" writes just field
        // 1.
        if (!id_.isEmpty()) out.writeString(1, id_);
        if (!type_.isEmpty()) out.writeString(2, type_);
        if (!action_.isEmpty()) out.writeString(3, action_);
        if (!onload_.isEmpty()) out.writeString(4, onload_);
        // Writing a nested message's bytes with writeByteArray or with writeMessage gives the same
        // length-delimited field, the form readField expects for fields 5 to 8.
        for (BindingProto value : inputs_) out.writeByteArray(5, value.toByteArray());
        for (BindingProto value : outputs_) out.writeByteArray(6, value.toByteArray());
        for (ProcessProto value : events_) out.writeMessage(7, value);
        for (ProcessProto value : messages_) out.writeMessage(8, value);
    }
}
