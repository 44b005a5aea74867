/*
 * Holds a group of breakpoints, a type string and a repeated list of FileInfoProto entries, and
 * converts it to and from protobuf wire bytes. parseFrom starts from a fresh instance. readField
 * appends one entry for each field-2 record. writeFields writes the type if it is not empty,
 * followed by each entry in list order.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group of breakpoints (field numbers in the order below, from 1). */
public final class BreakpointsProto extends LiteMessage {

    private String type_ = "";

    public String getType() {
        return type_;
    }

    public BreakpointsProto setType(String value) {
        type_ = value;
        return this;
    }

    private final List<FileInfoProto> breakpoints_ = new ArrayList<>();

    public List<FileInfoProto> getBreakpointsList() {
        return Collections.unmodifiableList(breakpoints_);
    }

    public int getBreakpointsCount() {
        return breakpoints_.size();
    }

    public FileInfoProto getBreakpoints(int index) {
        return breakpoints_.get(index);
    }

    public BreakpointsProto addBreakpoints(FileInfoProto value) {
        breakpoints_.add(value);
        return this;
    }

    public static BreakpointsProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new BreakpointsProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                type_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // Each field-2 record is read into its own new FileInfoProto, so entries never
                // share state and the list keeps wire order.
                breakpoints_.add(readMessage(in, new FileInfoProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!type_.isEmpty()) out.writeString(1, type_);
        // Each entry is serialised with toByteArray and written as one length-prefixed field-2
        // block, one block per entry. An empty list writes nothing.
        for (FileInfoProto value : breakpoints_) out.writeByteArray(2, value.toByteArray());
    }
}
