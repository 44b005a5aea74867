/*
 * Describes one step as an int id, a function type string, an optional FunctionProto, a next-step
 * string and an optional OnErrorProto. The two message fields can be null and are paired with has
 * methods. parseFrom fills a new instance through readField. writeFields skips zero, empty and
 * null values.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/** A step of a process (field numbers in the order below, from 1). */
public final class StepProto extends LiteMessage {

    private int id_ = 0;

    public int getId() {
        return id_;
    }

    public StepProto setId(int value) {
        id_ = value;
        return this;
    }

    private String functionType_ = "";

    public String getFunctionType() {
        return functionType_;
    }

    public StepProto setFunctionType(String value) {
        functionType_ = value;
        return this;
    }

    private FunctionProto function_;

    public boolean hasFunction() {
        return function_ != null;
    }

    public FunctionProto getFunction() {
        // When unset, this returns a new empty FunctionProto that is not stored, so changes made
        // to it are lost. Check hasFunction to tell an unset function from an empty one.
        return function_ != null ? function_ : new FunctionProto();
    }

    /**
     * Passing null clears the function, which makes hasFunction false and leaves field 3 out of
     * the output.
     */
    public StepProto setFunction(FunctionProto value) {
        function_ = value;
        return this;
    }

    private String nextStep_ = "";

    public String getNextStep() {
        return nextStep_;
    }

    public StepProto setNextStep(String value) {
        nextStep_ = value;
        return this;
    }

    private OnErrorProto onError_;

    public boolean hasOnError() {
        return onError_ != null;
    }

    public OnErrorProto getOnError() {
        return onError_ != null ? onError_ : new OnErrorProto();
    }

    public StepProto setOnError(OnErrorProto value) {
        onError_ = value;
        return this;
    }

    public static StepProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new StepProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Read as int32; a negative id takes ten bytes on the wire as a sign-extended
                // varint.
                id_ = in.readInt32();
                return true;
            case 2:
                functionType_ = in.readStringRequireUtf8();
                return true;
            case 3:
                // A repeated field-3 record replaces the earlier function instead of merging into
                // it.
                function_ = readMessage(in, new FunctionProto());
                return true;
            case 4:
                nextStep_ = in.readStringRequireUtf8();
                return true;
            case 5:
                onError_ = readMessage(in, new OnErrorProto());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // Example: id 0 with functionType "call" writes only field 2. Parsing that output yields
        // id 0 again, because zero is the default.
        if (id_ != 0) out.writeInt32(1, id_);
        if (!functionType_.isEmpty()) out.writeString(2, functionType_);
        if (function_ != null) out.writeByteArray(3, function_.toByteArray());
        if (!nextStep_.isEmpty()) out.writeString(4, nextStep_);
        if (onError_ != null) out.writeByteArray(5, onError_.toByteArray());
    }
}
