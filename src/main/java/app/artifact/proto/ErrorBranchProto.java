/*
 * Carries an error branch: a next target string and an ordered list of ErrorItemProto entries,
 * each encoded as a nested message under field 2. Parsing and encoding go through LiteMessage:
 * readField fills the fields one tag at a time, and writeFields emits them in field order.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The error branch of a module (field numbers in the order below, from 1). */
public final class ErrorBranchProto extends LiteMessage {

    private String next_ = "";

    public String getNext() {
        return next_;
    }

    public ErrorBranchProto setNext(String value) {
        next_ = value;
        return this;
    }

    /**
     * Kept in wire order. getErrors throws IndexOutOfBoundsException for an index outside 0 to
     * getErrorsCount() - 1.
     */
    private final List<ErrorItemProto> errors_ = new ArrayList<>();

    public List<ErrorItemProto> getErrorsList() {
        return Collections.unmodifiableList(errors_);
    }

    public int getErrorsCount() {
        return errors_.size();
    }

    public ErrorItemProto getErrors(int index) {
        return errors_.get(index);
    }

    public ErrorBranchProto addErrors(ErrorItemProto value) {
        errors_.add(value);
        return this;
    }

    public static ErrorBranchProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ErrorBranchProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                next_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // readMessage reads the length prefix and limits the nested parse to that many
                // bytes, so the item's own fields 1 to 4 are not confused with this message's
                // fields.
                errors_.add(readMessage(in, new ErrorItemProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!next_.isEmpty()) out.writeString(1, next_);
        // Each item is encoded to bytes first and written as a length-delimited field. An item
        // with all default values still gets an empty entry, so the count survives a round trip.
        for (ErrorItemProto value : errors_) out.writeByteArray(2, value.toByteArray());
    }
}
