/*
 * Holds one function parameter as a tag, an insertion-ordered string-to-string attribute map and
 * child parameters of the same type, so parameters form a tree. Setters and add/put methods change
 * the instance in place and return it for chaining. parseFrom fills a new instance through the
 * inherited parse, with readField mapping each field number to a member. writeFields is the output
 * counterpart and recurses into each child through toByteArray.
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

/** A parameter of a function, with its nested parameters (field numbers in the order below, from 1). */
public final class ParameterProto extends LiteMessage {

    private String tag_ = "";

    public String getTag() {
        return tag_;
    }

    /**
     * The value must not be null, because writeFields calls isEmpty on it.
     */
    public ParameterProto setTag(String value) {
        tag_ = value;
        return this;
    }

    private final Map<String, String> attributes_ = new LinkedHashMap<>();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    /**
     * A repeated key replaces the earlier value but keeps its original position in the
     * LinkedHashMap order.
     */
    public ParameterProto putAttributes(String key, String value) {
        attributes_.put(key, value);
        return this;
    }

    private final List<ParameterProto> parameters_ = new ArrayList<>();

    public List<ParameterProto> getParametersList() {
        return Collections.unmodifiableList(parameters_);
    }

    public int getParametersCount() {
        return parameters_.size();
    }

    public ParameterProto getParameters(int index) {
        return parameters_.get(index);
    }

    public ParameterProto addParameters(ParameterProto value) {
        parameters_.add(value);
        return this;
    }

    public static ParameterProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(new ParameterProto(), data);
    }

    @Override
    protected boolean readField(CodedInputStream in, int field) throws IOException {
        switch (field) {
            case 1:
                tag_ = in.readStringRequireUtf8();
                return true;
            case 2:
                readEntry(in, attributes_);
                return true;
            case 3:
                // Each field-3 record is one child and is appended in wire order, so repeated
                // records build up the list instead of overwriting it.
                parameters_.add(readMessage(in, new ParameterProto()));
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void writeFields(CodedOutputStream out) throws IOException {
        // An empty tag is not written, so it parses back as the same empty default.
        if (!tag_.isEmpty()) out.writeString(1, tag_);
        writeEntries(out, 2, attributes_);
        for (ParameterProto value : parameters_) out.writeByteArray(3, value.toByteArray());
    }
}
