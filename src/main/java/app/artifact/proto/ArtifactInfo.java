package app.artifact.proto;

import app.encoding.NumberDecoder;
import app.encoding.StringDecoderB;
import app.strings.StringHelper;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ArtifactInfo extends GeneratedMessageLite<ArtifactInfo, ArtifactInfo.Builder> implements MessageLiteOrBuilder {
    public static final int FORMAT_FIELD_NUMBER = 3;
    public static final int HASH_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final ArtifactInfo DEFAULT_INSTANCE = new ArtifactInfo();

    public static volatile Parser<ArtifactInfo> PARSER = null;
    public static final int REMOTE_FIELD_NUMBER = 5;
    public static final int SRCFILE_FIELD_NUMBER = 4;
    public String id_ = "";
    public String hash_ = "";
    public String format_ = "";
    public String srcFile_ = "";
    public boolean remote_;

    static {
        try {
            GeneratedMessageLite.registerDefaultInstance(ArtifactInfo.class, DEFAULT_INSTANCE);
        } catch (ParseFailure2 ignored) {
        }
    }

    private void clearFormat() {
        try {
            this.format_ = getDefaultInstance().getFormat();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void clearHash() {
        try {
            this.hash_ = getDefaultInstance().getHash();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void clearId() {
        try {
            this.id_ = getDefaultInstance().getId();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void clearRemote() {
        try {
            this.remote_ = false;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void clearSrcFile() {
        try {
            this.srcFile_ = getDefaultInstance().getSrcFile();
        } catch (ParseFailure2 ignored) {
        }
    }

    public static ArtifactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        try {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public static Builder newBuilder(ArtifactInfo artifactInfo) {
        try {
            return (Builder) DEFAULT_INSTANCE.createBuilder(artifactInfo);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseDelimitedFrom(InputStream inputStream) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(InputStream inputStream) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(ByteBuffer byteBuffer) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(CodedInputStream codedInputStream) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(byte[] bytes) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static ArtifactInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        } catch (ParseFailure2 | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static Parser<ArtifactInfo> parser() {
        try {
            return DEFAULT_INSTANCE.getParserForType();
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    private void setFormat(String value) {
        try {
            value.getClass();
            this.format_ = value;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setFormatBytes(ByteString byteString) {
        try {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.format_ = byteString.toStringUtf8();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setHash(String value) {
        try {
            value.getClass();
            this.hash_ = value;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setHashBytes(ByteString byteString) {
        try {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.hash_ = byteString.toStringUtf8();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setId(String value) {
        try {
            value.getClass();
            this.id_ = value;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setIdBytes(ByteString byteString) {
        try {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.id_ = byteString.toStringUtf8();
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setRemote(boolean value) {
        try {
            this.remote_ = value;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setSrcFile(String value) {
        try {
            value.getClass();
            this.srcFile_ = value;
        } catch (ParseFailure2 ignored) {
        }
    }

    private void setSrcFileBytes(ByteString byteString) {
        try {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.srcFile_ = byteString.toStringUtf8();
        } catch (ParseFailure2 ignored) {
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ArtifactInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[5];
                int seed1 = StringHelper.randomOneToSeventyFive();
                objects[0] = StringHelper.transform(seed1 * 5 % seed1 == 0 ? "<6\u0010" : StringTableA.decode(124, 85, "|r9us8}q;\u007f*"), 2);
                int seed2 = StringHelper.randomOneToSeventyFive();
                objects[1] = StringHelper.transform(seed2 * 5 % seed2 == 0 ? "04!'\u0013" : StringTableG.decode(61, 26, "\ud820\ude9a"), 5);
                int seed3 = StringHelper.randomOneToSeventyFive();
                objects[2] = StringHelper.transform(seed3 * 4 % seed3 == 0 ? "1;##*<\u001a" : StringTableA.decode(81, 112, "\n}lw{1-? "), 4);
                int seed4 = StringHelper.randomOneToSeventyFive();
                objects[3] = StringHelper.transform(seed4 * 2 % seed4 != 0 ? NumberDecoder.decode("l?!0:$1rfnzg5", 116) : "+'1\t%%#\u001c", 5);
                int seed5 = StringHelper.randomOneToSeventyFive();
                objects[4] = StringHelper.transform(seed5 * 3 % seed5 == 0 ? "*0? 8,\u0019"
                        : StringTableJ.decode("l8=vh2a>)vxf5!|*{:8z$p2m`j}4cng*)\u007fte& w", 28, 50), 5);
                int seed6 = StringHelper.randomOneToSeventyFive();
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, StringHelper.transform(seed6 * 4 % seed6 == 0 ? "VVPMKBAA^[Y\u025dP\u0247O\u0241B\u024bE\u001a"
                        : StringDecoderB.decode("\u00016w$<z(w$2}6 >5#f2p*8ye>h?&}v", 109, 82), 3), objects);
            case GET_PARSER:
                Parser<ArtifactInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ArtifactInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getFormat() {
        return this.format_;
    }

    public ByteString getFormatBytes() {
        try {
            return ByteString.copyFromUtf8(this.format_);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public String getHash() {
        return this.hash_;
    }

    public ByteString getHashBytes() {
        try {
            return ByteString.copyFromUtf8(this.hash_);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        try {
            return ByteString.copyFromUtf8(this.id_);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public boolean getRemote() {
        return this.remote_;
    }

    public String getSrcFile() {
        return this.srcFile_;
    }

    public ByteString getSrcFileBytes() {
        try {
            return ByteString.copyFromUtf8(this.srcFile_);
        } catch (ParseFailure2 ignored) {
            return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ArtifactInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ArtifactInfo.DEFAULT_INSTANCE);
        }

        public Builder clearFormat() {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).clearFormat();
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder clearHash() {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).clearHash();
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder clearId() {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).clearId();
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder clearRemote() {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).clearRemote();
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder clearSrcFile() {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).clearSrcFile();
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public String getFormat() {
            try {
                return ((ArtifactInfo) instance).getFormat();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public ByteString getFormatBytes() {
            try {
                return ((ArtifactInfo) instance).getFormatBytes();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public String getHash() {
            try {
                return ((ArtifactInfo) instance).getHash();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public ByteString getHashBytes() {
            try {
                return ((ArtifactInfo) instance).getHashBytes();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public String getId() {
            try {
                return ((ArtifactInfo) instance).getId();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public ByteString getIdBytes() {
            try {
                return ((ArtifactInfo) instance).getIdBytes();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public boolean getRemote() {
            try {
                return ((ArtifactInfo) instance).getRemote();
            } catch (ParseFailure2 ignored) {
                return false;
            }
        }

        public String getSrcFile() {
            try {
                return ((ArtifactInfo) instance).getSrcFile();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public ByteString getSrcFileBytes() {
            try {
                return ((ArtifactInfo) instance).getSrcFileBytes();
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setFormat(String value) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setFormat(value);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setFormatBytes(ByteString byteString) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setFormatBytes(byteString);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setHash(String value) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setHash(value);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setHashBytes(ByteString byteString) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setHashBytes(byteString);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setId(String value) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setId(value);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setIdBytes(ByteString byteString) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setIdBytes(byteString);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setRemote(boolean value) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setRemote(value);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setSrcFile(String value) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setSrcFile(value);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }

        public Builder setSrcFileBytes(ByteString byteString) {
            try {
                copyOnWrite();
                ((ArtifactInfo) instance).setSrcFileBytes(byteString);
                return this;
            } catch (ParseFailure2 ignored) {
                return null;
            }
        }
    }
}
