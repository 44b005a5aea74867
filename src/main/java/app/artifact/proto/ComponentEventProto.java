/*
 * Binds a tracking event to a component through seven strings: sequence, component tag and id,
 * event type, view, visual area and context. It converts them to and from protobuf wire bytes
 * under field numbers 1 to 7 in that order. All fields default to empty and are written only when
 * non-empty, so bytes read back cannot tell an unset field from one set to empty. Setters return
 * this so calls can be chained.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/** A component that a tracking event is bound to (field numbers in the order below, from 1). */
public final class ComponentEventProto extends LiteMessage {

    /**
     * Like every field here, it must stay non-null, since writeFields calls isEmpty on it before
     * writing.
     */
    private String sequenceId_ = "";

    public String getSequenceId() {
        return sequenceId_;
    }

    public ComponentEventProto setSequenceId(String value) {
        sequenceId_ = value;
        return this;
    }

    private String componentTag_ = "";

    public String getComponentTag() {
        return componentTag_;
    }

    public ComponentEventProto setComponentTag(String value) {
        componentTag_ = value;
        return this;
    }

    private String componentId_ = "";

    public String getComponentId() {
        return componentId_;
    }

    public ComponentEventProto setComponentId(String value) {
        componentId_ = value;
        return this;
    }

    private String eventType_ = "";

    public String getEventType() {
        return eventType_;
    }

    public ComponentEventProto setEventType(String value) {
        eventType_ = value;
        return this;
    }

    private String viewId_ = "";

    public String getViewId() {
        return viewId_;
    }

    public ComponentEventProto setViewId(String value) {
        viewId_ = value;
        return this;
    }

    private String visualArea_ = "";

    public String getVisualArea() {
        return visualArea_;
    }

    public ComponentEventProto setVisualArea(String value) {
        visualArea_ = value;
        return this;
    }

    private String contextId_ = "";

    public String getContextId() {
        return contextId_;
    }

    public ComponentEventProto setContextId(String value) {
        contextId_ = value;
        return this;
    }

    public static ComponentEventProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ComponentEventProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with an
                // InvalidProtocolBufferException instead of substituting characters.
                sequenceId_ = in.readStringRequireUtf8();
                return true;
            case 2:
                componentTag_ = in.readStringRequireUtf8();
                return true;
            case 3:
                componentId_ = in.readStringRequireUtf8();
                return true;
            case 4:
                // If field 4 appears twice, the later value replaces the earlier one.
                eventType_ = in.readStringRequireUtf8();
                return true;
            case 5:
                viewId_ = in.readStringRequireUtf8();
                return true;
            case 6:
                visualArea_ = in.readStringRequireUtf8();
                return true;
            case 7:
                contextId_ = in.readStringRequireUtf8();
                return true;
            default:
                // Other field numbers return false and are not consumed here.
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // Fields go out in ascending number order. For example, an event with only its event type
        // set writes just field 4.
        if (!sequenceId_.isEmpty()) out.writeString(1, sequenceId_);
        if (!componentTag_.isEmpty()) out.writeString(2, componentTag_);
        if (!componentId_.isEmpty()) out.writeString(3, componentId_);
        if (!eventType_.isEmpty()) out.writeString(4, eventType_);
        if (!viewId_.isEmpty()) out.writeString(5, viewId_);
        if (!visualArea_.isEmpty()) out.writeString(6, visualArea_);
        if (!contextId_.isEmpty()) out.writeString(7, contextId_);
    }
}
