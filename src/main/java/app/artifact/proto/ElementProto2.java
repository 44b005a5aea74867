package app.artifact.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.List;

public final class ElementProto2 extends GeneratedMessageLite<ElementProto2, ElementProto2.Builder> {
    private static final ElementProto2 DEFAULT_INSTANCE;
    private static volatile Parser<ElementProto2> PARSER;

    private String tag_ = "";

    public String getTag() {
        return tag_;
    }

    private String elementClass_ = "";

    public String getElementClass() {
        return elementClass_;
    }

    private Internal.ProtobufList<PropertyProto> properties_ = emptyProtobufList();

    public List<PropertyProto> getPropertiesList() {
        return properties_;
    }

    public static ElementProto2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ElementProto2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ElementProto2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b", new Object[] {"tag_", "elementClass_", "properties_", PropertyProto.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ElementProto2> parser = PARSER;
                if (parser == null) {
                    synchronized (ElementProto2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new ElementProto2();
        GeneratedMessageLite.registerDefaultInstance(ElementProto2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ElementProto2, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
