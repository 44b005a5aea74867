package app.artifact.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ScriptInfo extends GeneratedMessageLite<ScriptInfo, ScriptInfo.Builder> {
    private static final ScriptInfo DEFAULT_INSTANCE;
    private static volatile Parser<ScriptInfo> PARSER;

    private String id_ = "";

    public String getId() {
        return id_;
    }

    private String script_ = "";

    public String getScript() {
        return script_;
    }

    private String type_ = "";

    public String getType() {
        return type_;
    }

    public static ScriptInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScriptInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScriptInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[] {"id_", "script_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ScriptInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ScriptInfo.class) {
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
        DEFAULT_INSTANCE = new ScriptInfo();
        GeneratedMessageLite.registerDefaultInstance(ScriptInfo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScriptInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
