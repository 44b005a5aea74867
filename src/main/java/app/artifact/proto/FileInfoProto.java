/*
 * Stores a file entry's name, a size kept as a string and a base flag on fields 1 to 3, read and
 * written through LiteMessage's tag loop. Each field is written only when it differs from its
 * default.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/** A breakpoint (field numbers in the order below, from 1). */
public final class FileInfoProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public FileInfoProto setName(String value) {
        name_ = value;
        return this;
    }

    /**
     * The size travels as a UTF-8 string, not a number, so any text parses and no numeric check is
     * made here.
     */
    private String size_ = "";

    public String getSize() {
        return size_;
    }

    public FileInfoProto setSize(String value) {
        size_ = value;
        return this;
    }

    private boolean base_ = false;

    public boolean getBase() {
        return base_;
    }

    public FileInfoProto setBase(boolean value) {
        base_ = value;
        return this;
    }

    public static FileInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new FileInfoProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                size_ = in.readStringRequireUtf8();
                return true;
            case 3:
                // readBool treats any nonzero varint as true, and the last occurrence wins if the
                // field repeats.
                base_ = in.readBool();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        if (!size_.isEmpty()) out.writeString(2, size_);
        // A false flag is omitted, so only true costs bytes, written as the varint 1.
        if (base_) out.writeBool(3, base_);
    }
}
