/*
 * Describes a screen by four string fields (sequence, visual area, view, name) and a list of
 * ComponentProto children, with name numbered last at 5. Mutators change the instance and return
 * it for chaining. parseFrom maps each wire field through readField. writeFields writes the
 * non-empty strings and every component in field-number order.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A screen: its sequence, visual area, view and components (field numbers in the order below, from 1). */
public final class ScreenProto extends LiteMessage {

    private String sequence_ = "";

    public String getSequence() {
        return sequence_;
    }

    /**
     * All four string setters need non-null values, because writeFields calls isEmpty on each.
     */
    public ScreenProto setSequence(String value) {
        sequence_ = value;
        return this;
    }

    private String visualArea_ = "";

    public String getVisualArea() {
        return visualArea_;
    }

    public ScreenProto setVisualArea(String value) {
        visualArea_ = value;
        return this;
    }

    private String view_ = "";

    public String getView() {
        return view_;
    }

    public ScreenProto setView(String value) {
        view_ = value;
        return this;
    }

    private final List<ComponentProto> components_ = new ArrayList<>();

    public List<ComponentProto> getComponentsList() {
        return Collections.unmodifiableList(components_);
    }

    public int getComponentsCount() {
        return components_.size();
    }

    public ComponentProto getComponents(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getComponentsCount() minus 1.
        return components_.get(index);
    }

    /**
     * Components keep insertion order, which is also their order on output and after parsing.
     */
    public ScreenProto addComponents(ComponentProto value) {
        components_.add(value);
        return this;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public ScreenProto setName(String value) {
        name_ = value;
        return this;
    }

    public static ScreenProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ScreenProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                sequence_ = in.readStringRequireUtf8();
                return true;
            case 2:
                visualArea_ = in.readStringRequireUtf8();
                return true;
            case 3:
                view_ = in.readStringRequireUtf8();
                return true;
            case 4:
                components_.add(readMessage(in, new ComponentProto()));
                return true;
            case 5:
                name_ = in.readStringRequireUtf8();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // Empty strings are skipped. A screen with only name "home" set serializes to one field-5
        // record and parses back with the other strings empty.
        if (!sequence_.isEmpty()) out.writeString(1, sequence_);
        if (!visualArea_.isEmpty()) out.writeString(2, visualArea_);
        if (!view_.isEmpty()) out.writeString(3, view_);
        for (ComponentProto value : components_) out.writeByteArray(4, value.toByteArray());
        if (!name_.isEmpty()) out.writeString(5, name_);
    }
}
