/*
 * Holds one screen component, with its name, class and attribute map, plus child components and
 * breakpoint nodes, and converts the whole tree to and from protobuf wire bytes. Children are
 * ComponentProto values themselves, so readField calls readMessage on a new ComponentProto for
 * each field-4 record, and writeFields calls toByteArray on each child. LinkedHashMap keeps
 * attribute order, and the lists follow wire order.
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

/** A component of a screen, with its child components and breakpoints (field numbers in the order below, from 1). */
public final class ComponentProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public ComponentProto setName(String value) {
        name_ = value;
        return this;
    }

    /**
     * Insertion-ordered: a repeated key keeps its first position but takes the latest value.
     */
    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public ComponentProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    private String componentClass_ = "";

    public String getComponentClass() {
        return componentClass_;
    }

    public ComponentProto setComponentClass(String value) {
        componentClass_ = value;
        return this;
    }

    /**
     * Nesting depth has no bound here. Each child may hold its own children, and serialising calls
     * toByteArray on every child, which walks that child's subtree in turn.
     */
    private final List<ComponentProto> components_ = new ArrayList<>();

    public List<ComponentProto> getComponentsList() {
        return Collections.unmodifiableList(components_);
    }

    public int getComponentsCount() {
        return components_.size();
    }

    public ComponentProto getComponents(int index) {
        return components_.get(index);
    }

    public ComponentProto addComponents(ComponentProto value) {
        components_.add(value);
        return this;
    }

    private final List<NodeProto> breakpoints_ = new ArrayList<>();

    public List<NodeProto> getBreakpointsList() {
        return Collections.unmodifiableList(breakpoints_);
    }

    public int getBreakpointsCount() {
        return breakpoints_.size();
    }

    public NodeProto getBreakpoints(int index) {
        return breakpoints_.get(index);
    }

    public ComponentProto addBreakpoints(NodeProto value) {
        breakpoints_.add(value);
        return this;
    }

    public static ComponentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ComponentProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // The attribute map is passed in, not replaced, so entries from several field-2
                // records collect in the same map.
                readEntry(in, attributes_);
                return true;
            case 3:
                componentClass_ = in.readStringRequireUtf8();
                return true;
            case 4:
                // Each field-4 record becomes a new child appended in wire order, so a component
                // with three children on the wire ends with a count of 3.
                components_.add(readMessage(in, new ComponentProto()));
                return true;
            case 5:
                // Breakpoints are NodeProto records, not nested components, and are kept in a
                // separate list.
                breakpoints_.add(readMessage(in, new NodeProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        writeEntries(out, 2, attributes_);
        if (!componentClass_.isEmpty()) out.writeString(3, componentClass_);
        // Children are written after the name, attributes and class and before the breakpoints, in
        // ascending field numbers 1 to 5.
        for (ComponentProto value : components_) out.writeByteArray(4, value.toByteArray());
        for (NodeProto value : breakpoints_) out.writeByteArray(5, value.toByteArray());
    }
}
