/*
 * Holds a module's register aliases and array aliases as two repeated lists of NameValue records
 * and converts them to and from protobuf wire bytes. Each list only grows: add methods and
 * readField append, and nothing here removes or replaces an entry. writeFields writes every
 * register alias under field 1 and then every array alias under field 2, each in insertion order.
 */
package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The aliases of a module: register and array aliases (field numbers in the order below, from 1). */
public final class AliasesProto extends LiteMessage {

    private final List<NameValue> registersAliases_ = new ArrayList<>();

    public List<NameValue> getRegistersAliasesList() {
        return Collections.unmodifiableList(registersAliases_);
    }

    public int getRegistersAliasesCount() {
        return registersAliases_.size();
    }

    public NameValue getRegistersAliases(int index) {
        return registersAliases_.get(index);
    }

    public AliasesProto addRegistersAliases(NameValue value) {
        registersAliases_.add(value);
        return this;
    }

    private final List<NameValue> arraysAliases_ = new ArrayList<>();

    public List<NameValue> getArraysAliasesList() {
        return Collections.unmodifiableList(arraysAliases_);
    }

    public int getArraysAliasesCount() {
        return arraysAliases_.size();
    }

    public NameValue getArraysAliases(int index) {
        return arraysAliases_.get(index);
    }

    public AliasesProto addArraysAliases(NameValue value) {
        arraysAliases_.add(value);
        return this;
    }

    public static AliasesProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new AliasesProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                // Each occurrence of field 1 appends one parsed record, so list order follows wire
                // order and duplicates are kept.
                registersAliases_.add(NameValue.parseFrom(in.readByteArray()));
                return true;
            case 2:
                arraysAliases_.add(NameValue.parseFrom(in.readByteArray()));
                return true;
            default:
                // Other field numbers return false without being read.
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // writeMessage writes tag, length and the record's bytes, the framing that readByteArray
        // in readField consumes. An empty list writes nothing.
        for (NameValue value : registersAliases_) out.writeMessage(1, value);
        for (NameValue value : arraysAliases_) out.writeMessage(2, value);
    }
}
