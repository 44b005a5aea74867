package app.artifact.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Map;

public final class ProfileProto extends GeneratedMessageLite<ProfileProto, ProfileProto.Builder> {
    private static final ProfileProto DEFAULT_INSTANCE;
    private static volatile Parser<ProfileProto> PARSER;

    private String id_ = "";

    public String getId() {
        return id_;
    }

    private String name_ = "";

    public String getName() {
        return name_;
    }

    private boolean isDefault_;

    public boolean getIsDefault() {
        return isDefault_;
    }

    private static final class AttributesDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private MapFieldLite<String, String> attributes_ = MapFieldLite.emptyMapField();

    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(attributes_);
    }

    public static ProfileProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u00042", new Object[] {"id_", "name_", "isDefault_", "attributes_", AttributesDefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProfileProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileProto.class) {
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
        DEFAULT_INSTANCE = new ProfileProto();
        GeneratedMessageLite.registerDefaultInstance(ProfileProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProfileProto, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
