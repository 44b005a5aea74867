/*
 * Models a process flow as an id, the ids to continue to on success (next) and on error
 * (onErrorNext), and an ordered list of StepProto steps. The chaining setters and addSteps build
 * it in place. parseFrom maps each wire field through readField, and writeFields emits them back
 * by number, with each step as its own serialized bytes.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A process: its steps and where it goes next (field numbers in the order below, from 1). */
public final class SequenceProto extends LiteMessage {

    private String id_ = "";

    public String getId() {
        return id_;
    }

    public SequenceProto setId(String value) {
        id_ = value;
        return this;
    }

    private String next_ = "";

    public String getNext() {
        return next_;
    }

    /**
     * Must be non-null, and so must the values given to setId and setOnErrorNext, because
     * writeFields calls isEmpty on them.
     */
    public SequenceProto setNext(String value) {
        next_ = value;
        return this;
    }

    private String onErrorNext_ = "";

    public String getOnErrorNext() {
        return onErrorNext_;
    }

    public SequenceProto setOnErrorNext(String value) {
        onErrorNext_ = value;
        return this;
    }

    private final List<StepProto> steps_ = new ArrayList<>();

    public List<StepProto> getStepsList() {
        return Collections.unmodifiableList(steps_);
    }

    public int getStepsCount() {
        return steps_.size();
    }

    public StepProto getSteps(int index) {
        return steps_.get(index);
    }

    /**
     * Steps are kept and serialized in insertion order, and parsing appends them in wire order, so
     * their order survives a round trip.
     */
    public SequenceProto addSteps(StepProto value) {
        steps_.add(value);
        return this;
    }

    public static SequenceProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new SequenceProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                id_ = in.readStringRequireUtf8();
                return true;
            case 2:
                next_ = in.readStringRequireUtf8();
                return true;
            case 3:
                onErrorNext_ = in.readStringRequireUtf8();
                return true;
            case 4:
                steps_.add(readMessage(in, new StepProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!id_.isEmpty()) out.writeString(1, id_);
        if (!next_.isEmpty()) out.writeString(2, next_);
        // An empty onErrorNext is left out and parses back as empty, so after a round trip absence
        // and an empty string cannot be told apart.
        if (!onErrorNext_.isEmpty()) out.writeString(3, onErrorNext_);
        for (StepProto value : steps_) out.writeByteArray(4, value.toByteArray());
    }
}
