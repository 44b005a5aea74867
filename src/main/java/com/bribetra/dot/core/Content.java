package com.bribetra.dot.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protocol buffer message of an encrypted payload: the encrypted key (token, field 1), the schema
 * version (field 2) and the encrypted content (bytes, field 3).
 */
public final class Content extends GeneratedMessageLite<Content, Content.Builder> implements MessageLiteOrBuilder {

  public static final Content DEFAULT_INSTANCE = new Content();
  public ByteString token_ = ByteString.EMPTY;
  public int schemaVersion_;
  public ByteString bytes_ = ByteString.EMPTY;
  public static volatile Parser<Content> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(Content.class, DEFAULT_INSTANCE);
  }

  public ByteString getToken() {
    return token_;
  }

  public int getSchemaVersion() {
    return schemaVersion_;
  }

  public ByteString getBytes() {
    return bytes_;
  }

  public static Content parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Content, Builder> implements MessageLiteOrBuilder {

    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setToken(ByteString value) {
      value.getClass();
      copyOnWrite();
      instance.token_ = value;
      return this;
    }

    public Builder setSchemaVersion(int value) {
      copyOnWrite();
      instance.schemaVersion_ = value;
      return this;
    }

    public Builder setBytes(ByteString value) {
      value.getClass();
      copyOnWrite();
      instance.bytes_ = value;
      return this;
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Content();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\n",
                new Object[] {"token_", "schemaVersion_", "bytes_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Content> parser = PARSER;
        if (parser == null) {
          synchronized (Content.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Content>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
