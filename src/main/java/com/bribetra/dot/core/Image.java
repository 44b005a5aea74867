package com.bribetra.dot.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protocol buffer message of one encoded image: field 1, bytes.
 */
public final class Image extends GeneratedMessageLite<Image, Image.Builder> implements ImageOrBuilder {

  public static final Image DEFAULT_INSTANCE = new Image();
  public static final int BYTES_FIELD_NUMBER = 1;
  public ByteString bytes_ = ByteString.EMPTY;
  public static volatile Parser<Image> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(Image.class, DEFAULT_INSTANCE);
  }

  @Override
  public ByteString getBytes() {
    return bytes_;
  }

  private void setBytes(ByteString value) {
    value.getClass();
    bytes_ = value;
  }

  public static Image parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Image, Builder> implements ImageOrBuilder {

    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setBytes(ByteString value) {
      copyOnWrite();
      instance.setBytes(value);
      return this;
    }

    @Override
    public ByteString getBytes() {
      return instance.getBytes();
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Image();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[] {"bytes_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Image> parser = PARSER;
        if (parser == null) {
          synchronized (Image.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Image>(DEFAULT_INSTANCE);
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
