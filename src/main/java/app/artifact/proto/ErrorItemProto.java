/*
 * Holds one error rule of an error branch as three strings (type, code, next) and a
 * process-parent-first flag, numbered 1 to 4 on the wire. readField assigns each known field as
 * its tag comes in and returns false for any other number so LiteMessage skips it. writeFields
 * leaves out every field still at its default.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/** One error of an error branch (field numbers in the order below, from 1). */
public final class ErrorItemProto extends LiteMessage {

    private String type_ = "";

    public String getType() {
        return type_;
    }

    public ErrorItemProto setType(String value) {
        type_ = value;
        return this;
    }

    private String code_ = "";

    public String getCode() {
        return code_;
    }

    public ErrorItemProto setCode(String value) {
        code_ = value;
        return this;
    }

    private String next_ = "";

    public String getNext() {
        return next_;
    }

    public ErrorItemProto setNext(String value) {
        next_ = value;
        return this;
    }

    /**
     * Defaults to false, which writeFields never writes, so a parsed item missing field 4 reads as
     * false.
     */
    private boolean processParentFirst_ = false;

    public boolean getProcessParentFirst() {
        return processParentFirst_;
    }

    public ErrorItemProto setProcessParentFirst(boolean value) {
        processParentFirst_ = value;
        return this;
    }

    public static ErrorItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ErrorItemProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Parsing overwrites rather than appends, so if a field number appears twice the
                // last value wins. readStringRequireUtf8 rejects bytes that are not valid UTF-8
                // with InvalidProtocolBufferException.
                type_ = in.readStringRequireUtf8();
                return true;
            case 2:
                code_ = in.readStringRequireUtf8();
                return true;
            case 3:
                next_ = in.readStringRequireUtf8();
                return true;
            case 4:
                processParentFirst_ = in.readBool();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // An empty string is never written, so setting a field to empty and encoding yields the
        // same bytes as never setting it.
        if (!type_.isEmpty()) out.writeString(1, type_);
        if (!code_.isEmpty()) out.writeString(2, code_);
        if (!next_.isEmpty()) out.writeString(3, next_);
        // Written as the varint 1 only when true. A false flag costs no bytes.
        if (processParentFirst_) out.writeBool(4, processParentFirst_);
    }
}
