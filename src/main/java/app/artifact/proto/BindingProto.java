/*
 * Holds a component binding, a name and the register it binds, and converts it to and from
 * protobuf wire bytes as string fields 1 and 2. Empty strings are the defaults and are not
 * written, so a binding with both strings empty serialises to zero bytes.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/** A component binding: a name and the register it binds (field numbers in the order below, from 1). */
public final class BindingProto extends LiteMessage {

    private String name_ = "";

    public String getName() {
        return name_;
    }

    public BindingProto setName(String value) {
        name_ = value;
        return this;
    }

    private String bindRegister_ = "";

    public String getBindRegister() {
        return bindRegister_;
    }

    /**
     * Must not be null: writeFields calls isEmpty on the stored value and would throw.
     */
    public BindingProto setBindRegister(String value) {
        bindRegister_ = value;
        return this;
    }

    public static BindingProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new BindingProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                name_ = in.readStringRequireUtf8();
                return true;
            case 2:
                // A second field-2 record overwrites the first, so only the last register read is
                // kept.
                bindRegister_ = in.readStringRequireUtf8();
                return true;
            default:
                // Unknown field numbers return false without being read.
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        if (!name_.isEmpty()) out.writeString(1, name_);
        if (!bindRegister_.isEmpty()) out.writeString(2, bindRegister_);
    }
}
