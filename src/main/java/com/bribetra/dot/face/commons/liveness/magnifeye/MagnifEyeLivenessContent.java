package com.bribetra.dot.face.commons.liveness.magnifeye;

import com.bribetra.dot.core.Image;
import com.bribetra.dot.core.ImageOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class MagnifEyeLivenessContent extends GeneratedMessageLite<MagnifEyeLivenessContent, MagnifEyeLivenessContent.Builder> implements MagnifEyeLivenessContentOrBuilder {

  public static final MagnifEyeLivenessContent DEFAULT_INSTANCE = new MagnifEyeLivenessContent();
  public static final int VERSION_FIELD_NUMBER = 1;
  public int version_;
  public static final int IMAGES_FIELD_NUMBER = 2;
  public Internal.ProtobufList<Image> images_ = emptyProtobufList();
  public static volatile Parser<MagnifEyeLivenessContent> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(MagnifEyeLivenessContent.class, DEFAULT_INSTANCE);
  }

  private void clearVersion() {
    version_ = 0;
  }

  private void setVersion(int value) {

    version_ = value;
  }

  @Override
  public int getVersion() {
    return version_;
  }

  private void ensureImagesIsMutable() {
    Internal.ProtobufList<Image> tmp = images_;
    if (!tmp.isModifiable()) {
      images_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setImages(
          int index, Image value) {
    value.getClass();
    ensureImagesIsMutable();
    images_.set(index, value);
  }

  private void addImages(Image value) {
    value.getClass();
    ensureImagesIsMutable();
    images_.add(value);
  }

  private void addImages(
          int index, Image value) {
    value.getClass();
    ensureImagesIsMutable();
    images_.add(index, value);
  }

  private void addAllImages(
          Iterable<? extends Image> values) {
    ensureImagesIsMutable();
    AbstractMessageLite.addAll(values, images_);
  }

  private void clearImages() {
    images_ = emptyProtobufList();
  }

  private void removeImages(int index) {
    ensureImagesIsMutable();
    images_.remove(index);
  }

  @Override
  public List<Image> getImagesList() {
    return images_;
  }

  public List<? extends ImageOrBuilder>
  getImagesOrBuilderList() {
    return images_;
  }

  @Override
  public int getImagesCount() {
    return images_.size();
  }

  @Override
  public Image getImages(int index) {
    return images_.get(index);
  }

  public ImageOrBuilder getImagesOrBuilder(
          int index) {
    return images_.get(index);
  }

  public static MagnifEyeLivenessContent parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MagnifEyeLivenessContent parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MagnifEyeLivenessContent parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MagnifEyeLivenessContent parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MagnifEyeLivenessContent parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MagnifEyeLivenessContent parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MagnifEyeLivenessContent parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static MagnifEyeLivenessContent parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MagnifEyeLivenessContent parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MagnifEyeLivenessContent parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MagnifEyeLivenessContent parseFrom(
          CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MagnifEyeLivenessContent parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MagnifEyeLivenessContent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  MagnifEyeLivenessContent, Builder> implements
          MagnifEyeLivenessContentOrBuilder {
    // Construct using com.bribetra.dot.face.commons.liveness.magnifeye.MagnifEyeLivenessContent.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setDefaultVersion() {
      copyOnWrite();
      ((MagnifEyeLivenessContent) instance).setVersion(1);
      return this;
    }

    @Override
    public final int getVersion() {
      return ((MagnifEyeLivenessContent) instance).getVersion();
    }

    public final Builder addImagesFromBuilder(
            Image.Builder builderForValue) {
      copyOnWrite();
      ((MagnifEyeLivenessContent) instance).addImages((Image) builderForValue.build());
      return this;
    }

    @Override
    public final List<Image> getImagesList() {
      return Collections.unmodifiableList(((MagnifEyeLivenessContent) instance).getImagesList());
    }

    @Override
    public final int getImagesCount() {
      return ((MagnifEyeLivenessContent) instance).getImagesCount();
    }

    @Override
    public final Image getImages(int index) {
      return ((MagnifEyeLivenessContent) instance).getImages(index);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new MagnifEyeLivenessContent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        java.lang.Object[] objects = new java.lang.Object[] {
                "version_",
                "images_",
                Image.class
        };
        String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u001b";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<MagnifEyeLivenessContent> parser = PARSER;
          if (parser == null) {
            synchronized (MagnifEyeLivenessContent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<MagnifEyeLivenessContent>(DEFAULT_INSTANCE);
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

  public static MagnifEyeLivenessContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<MagnifEyeLivenessContent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
