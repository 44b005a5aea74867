package app.platform.sdk.core.artifact.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.List;

public final class ViewProto extends GeneratedMessageLite<ViewProto, ViewProto.Builder> {
    private static final ViewProto DEFAULT_INSTANCE;
    private static volatile Parser<ViewProto> PARSER;

    private String id_ = "";

    public String getId() {
        return id_;
    }

    private String viewThemeName_ = "";

    public String getViewThemeName() {
        return viewThemeName_;
    }

    private String layoutName_ = "";

    public String getLayoutName() {
        return layoutName_;
    }

    private Internal.ProtobufList<String> visualAreas_ = emptyProtobufList();

    public List<String> getVisualAreasList() {
        return visualAreas_;
    }

    public static ViewProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ViewProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u021a", new Object[] {"id_", "viewThemeName_", "layoutName_", "visualAreas_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ViewProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewProto.class) {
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
        DEFAULT_INSTANCE = new ViewProto();
        GeneratedMessageLite.registerDefaultInstance(ViewProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
