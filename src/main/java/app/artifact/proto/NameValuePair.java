/*
 * Defines a protobuf-lite message of two strings, a name as field 1 and a value as field 2, both
 * empty until set. DEFAULT_INSTANCE, made once in the static block, is where builders, parsers and
 * the clear methods start. Fields change only through the nested Builder, which calls copyOnWrite
 * and then the message's private setters. The parse methods give DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod back for blank messages, the shared parser and
 * the schema info; they return null when ProtoParseException is raised, and all but the two
 * ByteString overloads also return null for malformed bytes.
 */
package app.artifact.proto;

import app.strings.StringTableM;
import app.strings.StringHelper;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NameValuePair extends GeneratedMessageLite<NameValuePair, NameValuePair.Builder> implements EditResult {
    public static final NameValuePair DEFAULT_INSTANCE;

    static {
        // Stays null if ProtoParseException escapes construction or registration, so
        // DEFAULT_INSTANCE would then be null as well.
        NameValuePair instance = null;
        try {
            instance = new NameValuePair();
            registerDefaultInstance(NameValuePair.class, instance);
        } catch (ProtoParseException ignored) {
        }
        DEFAULT_INSTANCE = instance;
    }

    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Field 1 storage; the setters store only non-null strings, and clearName puts back the
     * default's empty string.
     */
    public String name_ = "";
    public static final int VALUE_FIELD_NUMBER = 2;
    public String value_ = "";
    /**
     * Set under the class lock in the GET_PARSER case; it is volatile so that the finished parser
     * is visible to threads that read it without locking.
     */
    public static volatile Parser<NameValuePair> PARSER;

    public String getName() {
        return name_;
    }

    /**
     * Encodes name_ to UTF-8 on each call: a name of key gives 3 bytes, and each non-ASCII
     * character takes 2 to 4 bytes.
     */
    public ByteString getNameBytes() {
        try {
            return ByteString.copyFromUtf8(this.name_);
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    private void setName(String value) {
        try {
            // A null argument throws NullPointerException from getClass() before the field is
            // assigned, so the old name survives.
            value.getClass();
            this.name_ = value;
        } catch (ProtoParseException ignored) {
        }
    }

    private void clearName() {
        try {
            // Takes the name from DEFAULT_INSTANCE, which was created with the empty-string
            // initializer, so a cleared name reads as empty rather than null.
            this.name_ = getDefaultInstance().getName();
        } catch (ProtoParseException ignored) {
        }
    }

    private void setNameBytes(ByteString value) {
        try {
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, which escapes
            // because only ProtoParseException is caught; the three bytes of key are stored as the
            // string key.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        } catch (ProtoParseException ignored) {
        }
    }

    public String getValue() {
        return value_;
    }

    public ByteString getValueBytes() {
        try {
            return ByteString.copyFromUtf8(this.value_);
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    private void setValue(String value) {
        try {
            value.getClass();
            this.value_ = value;
        } catch (ProtoParseException ignored) {
        }
    }

    private void clearValue() {
        try {
            this.value_ = getDefaultInstance().getValue();
        } catch (ProtoParseException ignored) {
        }
    }

    private void setValueBytes(ByteString value) {
        try {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        } catch (ProtoParseException ignored) {
        }
    }

    public static NameValuePair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder asks dynamicMethod for NEW_BUILDER, so the builder starts with an empty name
     * and value.
     */
    public static NameValuePair.Builder newBuilder() {
        try {
            return (NameValuePair.Builder) DEFAULT_INSTANCE.createBuilder();
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    public static NameValuePair.Builder newBuilder(NameValuePair prototype) {
        try {
            return (NameValuePair.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    /**
     * Here and in the array, InputStream, delimited and CodedInputStream overloads, malformed
     * bytes give null rather than an exception; zero bytes of input give a pair with an empty name
     * and value.
     */
    public static NameValuePair parseFrom(ByteBuffer data) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    /**
     * This overload and the next catch only ProtoParseException, so a malformed ByteString throws
     * InvalidProtocolBufferException to the caller, as declared.
     */
    public static NameValuePair parseFrom(ByteString data) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(byte[] data) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    /**
     * Reads the stream to its end as a single message, so it does not suit streams that hold
     * several records.
     */
    public static NameValuePair parseFrom(InputStream input) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    /**
     * Reads a varint length first and then that many bytes, which lets records be written back to
     * back; at end of stream it returns null.
     */
    public static NameValuePair parseDelimitedFrom(InputStream input) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(CodedInputStream input) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static NameValuePair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (ProtoParseException | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static Parser<NameValuePair> parser() {
        try {
            return DEFAULT_INSTANCE.getParserForType();
        } catch (ProtoParseException ignored) {
            return null;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NameValuePair();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The info string and the field names come from the string helpers.
                Object[] objects = new Object[2];
                // Each transform call gets a first argument chosen by testing a fresh nextRandom
                // value; the first two results fill the objects array and the third is the info
                // string.
                int first = StringHelper.nextRandom();
                objects[0] = StringHelper.transform(
                        first * 3 % first == 0 ? "" : StringHelper.transform("", 24), 3);
                int second = StringHelper.nextRandom();
                objects[1] = StringHelper.transform(
                        second * 4 % second != 0 ? StringTableM.decode(104, 25, "") : "", 1);
                int third = StringHelper.nextRandom();
                String info = StringHelper.transform(
                        third * 4 % third == 0 ? "" : StringTableM.decode(12, 47, ""), 3);
                // newMessageInfo combines the info string and objects into the field description
                // that the lite runtime uses to parse and serialize this message, and the runtime
                // keeps the schema it builds from it.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Checked once without the lock for speed and again inside it, so two threads
                // never both create and store a parser here.
                Parser<NameValuePair> parser = PARSER;
                if (parser == null) {
                    synchronized (NameValuePair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser makes each new message from DEFAULT_INSTANCE, so parsing
                            // relies on the static block having set it.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Answers 1, meaning initialized, for every instance, since neither string is a
                // required field.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps a mutable NameValuePair in instance; mutators call copyOnWrite first, so messages
     * already returned by build() keep their values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NameValuePair, NameValuePair.Builder> implements EditResult {
        public Builder() {
            super(NameValuePair.DEFAULT_INSTANCE);
        }

        public String getName() {
            try {
                return ((NameValuePair) this.instance).getName();
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        public ByteString getNameBytes() {
            try {
                return ((NameValuePair) this.instance).getNameBytes();
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        public NameValuePair.Builder setName(String value) {
            try {
                // This call has to come before the write, or the change would reach a message that
                // some earlier build() already returned.
                this.copyOnWrite();
                ((NameValuePair) this.instance).setName(value);
                return this;
            } catch (ProtoParseException ignored) {
                // Returns this for chaining; null comes back only if ProtoParseException is
                // raised.
                return null;
            }
        }

        public NameValuePair.Builder clearName() {
            try {
                this.copyOnWrite();
                ((NameValuePair) this.instance).clearName();
                return this;
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        /**
         * Invalid UTF-8 throws IllegalArgumentException out of this method after copyOnWrite,
         * leaving the name as it was.
         */
        public NameValuePair.Builder setNameBytes(ByteString value) {
            try {
                this.copyOnWrite();
                ((NameValuePair) this.instance).setNameBytes(value);
                return this;
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        public String getValue() {
            try {
                return ((NameValuePair) this.instance).getValue();
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        public ByteString getValueBytes() {
            try {
                return ((NameValuePair) this.instance).getValueBytes();
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        /**
         * A null value throws NullPointerException after copyOnWrite, and value_ keeps its earlier
         * contents.
         */
        public NameValuePair.Builder setValue(String value) {
            try {
                this.copyOnWrite();
                ((NameValuePair) this.instance).setValue(value);
                return this;
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        public NameValuePair.Builder clearValue() {
            try {
                this.copyOnWrite();
                ((NameValuePair) this.instance).clearValue();
                return this;
            } catch (ProtoParseException ignored) {
                return null;
            }
        }

        /**
         * Bytes failing the UTF-8 check raise IllegalArgumentException, which is not caught here.
         */
        public NameValuePair.Builder setValueBytes(ByteString value) {
            try {
                this.copyOnWrite();
                ((NameValuePair) this.instance).setValueBytes(value);
                return this;
            } catch (ProtoParseException ignored) {
                return null;
            }
        }
    }
}
