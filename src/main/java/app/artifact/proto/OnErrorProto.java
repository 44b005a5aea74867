/*
 * Carries a process step's error handling: a next target string and an ordered list of ProcessStep
 * messages on fields 1 and 2. Steps are read as byte arrays decoded by ProcessStep.parseFrom and
 * written with CodedOutputStream.writeMessage. Other field numbers are skipped by LiteMessage.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The error handling of a process step (field numbers in the order below, from 1). */
public final class OnErrorProto extends LiteMessage {

    private String next_ = "";

    public String getNext() {
        return next_;
    }

    public OnErrorProto setNext(String value) {
        next_ = value;
        return this;
    }

    /**
     * Holds ProcessStep messages in wire order. getErrors throws IndexOutOfBoundsException for
     * indexes outside 0 to getErrorsCount() - 1.
     */
    private final List<ProcessStep> errors_ = new ArrayList<>();

    public List<ProcessStep> getErrorsList() {
        return Collections.unmodifiableList(errors_);
    }

    public int getErrorsCount() {
        return errors_.size();
    }

    public ProcessStep getErrors(int index) {
        return errors_.get(index);
    }

    public OnErrorProto addErrors(ProcessStep value) {
        errors_.add(value);
        return this;
    }

    public static OnErrorProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new OnErrorProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                next_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // Each occurrence of field 2 adds one step, so zero occurrences leave the list
                // empty rather than null.
                errors_.add(ProcessStep.parseFrom(in.readByteArray()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!next_.isEmpty()) out.writeString(1, next_);
        // Steps are written after next, in list order. An empty list writes nothing for field 2.
        for (ProcessStep value : errors_) out.writeMessage(2, value);
    }
}
