package app.artifact.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ValueProto extends GeneratedMessageLite<ValueProto, ValueProto.Builder> {
    private static final ValueProto DEFAULT_INSTANCE;
    private static volatile Parser<ValueProto> PARSER;

    private int id_;

    public int getId() {
        return id_;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    private String value_ = "";

    public String getValue() {
        return value_;
    }

    private String valueType_ = "";

    public String getValueType() {
        return valueType_;
    }

    public static ValueProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208", new Object[] {"id_", "name_", "value_", "valueType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ValueProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueProto.class) {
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
        DEFAULT_INSTANCE = new ValueProto();
        GeneratedMessageLite.registerDefaultInstance(ValueProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValueProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
