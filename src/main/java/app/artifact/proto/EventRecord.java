/*
 * Defines a protobuf-lite message on GeneratedMessageLite that carries an integer event id as
 * field 1 and a string event name as field 2. The static block creates DEFAULT_INSTANCE once, and
 * builders, parsers and the name reset all start from it. The message's setters are private, so
 * callers change fields through the nested Builder, which runs copyOnWrite and then calls those
 * setters on its wrapped message. The parse methods pass DEFAULT_INSTANCE to GeneratedMessageLite,
 * which calls back into dynamicMethod for blank instances, the lazily created parser and the
 * schema info.
 */
package app.artifact.proto;

import app.strings.StringDecoder;
import app.strings.StringTableA;
import app.strings.StringTableG;
import app.strings.StringTableM;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EventRecord extends GeneratedMessageLite<EventRecord, EventRecord.Builder> implements FieldOptions {
    public static final EventRecord DEFAULT_INSTANCE;

    static {
        // Stays null if DecodeFailure is raised while constructing or registering, and
        // DEFAULT_INSTANCE is then assigned that null.
        EventRecord instance = null;
        try {
            instance = new EventRecord();
            registerDefaultInstance(EventRecord.class, instance);
        } catch (DecodeFailure ignored) {
        }
        DEFAULT_INSTANCE = instance;
    }

    public static final int EVENTID_FIELD_NUMBER = 1;
    public int eventId_;
    public static final int EVENTNAME_FIELD_NUMBER = 2;
    /**
     * Field 2 storage, starting as the empty string; neither setter stores null.
     */
    public String eventName_ = "";
    /**
     * Filled lazily by the GET_PARSER case; it is volatile so that the double-checked locking
     * there hands other threads a fully constructed parser.
     */
    public static volatile Parser<EventRecord> PARSER;

    public int getEventId() {
        return eventId_;
    }

    private void setEventId(int value) {
        try {
            this.eventId_ = value;
        } catch (DecodeFailure ignored) {
        }
    }

    private void clearEventId() {
        try {
            this.eventId_ = 0;
        } catch (DecodeFailure ignored) {
        }
    }

    public String getEventName() {
        return eventName_;
    }

    /**
     * Encodes the name to UTF-8 anew on every call, with no caching; it returns null only when
     * DecodeFailure is raised.
     */
    public ByteString getEventNameBytes() {
        try {
            return ByteString.copyFromUtf8(this.eventName_);
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    private void setEventName(String value) {
        try {
            // getClass() acts as the null check: a null argument throws NullPointerException here,
            // before the assignment, so the previous name is kept.
            value.getClass();
            this.eventName_ = value;
        } catch (DecodeFailure ignored) {
        }
    }

    private void clearEventName() {
        try {
            // Copies the name held by DEFAULT_INSTANCE, which was created with the empty-string
            // initializer, so the field ends up empty rather than null.
            this.eventName_ = getDefaultInstance().getEventName();
        } catch (DecodeFailure ignored) {
        }
    }

    private void setEventNameBytes(ByteString value) {
        try {
            // Invalid UTF-8 throws IllegalArgumentException, which this catch does not cover, so
            // it propagates and the old name is kept.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.eventName_ = value.toStringUtf8();
        } catch (DecodeFailure ignored) {
        }
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder dispatches NEW_BUILDER through dynamicMethod, so the result is a new Builder
     * whose message starts at the default values.
     */
    public static EventRecord.Builder newBuilder() {
        try {
            return (EventRecord.Builder) DEFAULT_INSTANCE.createBuilder();
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    public static EventRecord.Builder newBuilder(EventRecord prototype) {
        try {
            return (EventRecord.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    /**
     * This overload and the byte-array, InputStream, delimited and CodedInputStream ones return
     * null on malformed input instead of throwing, so callers must check for null; an empty buffer
     * parses to eventId 0 and an empty name.
     */
    public static EventRecord parseFrom(ByteBuffer data) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    /**
     * Unlike the other parse methods, this overload and its registry variant catch only
     * DecodeFailure, so InvalidProtocolBufferException from bad bytes reaches the caller, as the
     * throws clause declares.
     */
    public static EventRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(byte[] data) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(InputStream input) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several records can follow
     * one another in one stream; a stream already at its end yields null.
     */
    public static EventRecord parseDelimitedFrom(InputStream input) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(CodedInputStream input) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static EventRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        } catch (DecodeFailure | com.google.protobuf.InvalidProtocolBufferException ignored) {
            return null;
        }
    }

    public static Parser<EventRecord> parser() {
        try {
            return DEFAULT_INSTANCE.getParserForType();
        } catch (DecodeFailure ignored) {
            return null;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventRecord();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The info string and the field names come from the string helpers.
                Object[] objects = new Object[2];
                // Each decode call takes a second argument chosen by a test on a fresh nextRandom
                // value; the first two results fill the objects array and the third becomes the
                // info string.
                int first = StringTableA.nextRandom();
                objects[0] = StringTableA.decode(5, 17,
                        first * 3 % first != 0 ? StringTableM.decode(14, 125, "") : "");
                int second = StringTableA.nextRandom();
                objects[1] = StringTableA.decode(2, 123,
                        second * 5 % second != 0 ? StringDecoder.decode("", 78, 14) : "");
                int third = StringTableA.nextRandom();
                String info = StringTableA.decode(2, 84,
                        third * 2 % third != 0 ? StringTableG.decode(20, 94, "") : "");
                // newMessageInfo pairs the info string with the objects array to describe this
                // message's fields to the lite runtime, which uses that description for parsing
                // and serializing.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the first read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each installing a parser.
                Parser<EventRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // This parser creates each new message from DEFAULT_INSTANCE, so it
                            // relies on the static block having produced one.
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized, as 1 in a byte, since neither field is required.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Holds a mutable EventRecord in instance; each mutator calls copyOnWrite first, so a message
     * already returned by build() keeps its values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EventRecord, EventRecord.Builder> implements FieldOptions {
        public Builder() {
            super(EventRecord.DEFAULT_INSTANCE);
        }

        public int getEventId() {
            try {
                return ((EventRecord) this.instance).getEventId();
            } catch (DecodeFailure ignored) {
                return 0;
            }
        }

        public EventRecord.Builder setEventId(int value) {
            try {
                // This call must precede the write, or the change would land in a message that a
                // previous build() call already handed out.
                this.copyOnWrite();
                ((EventRecord) this.instance).setEventId(value);
                return this;
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        public EventRecord.Builder clearEventId() {
            try {
                this.copyOnWrite();
                ((EventRecord) this.instance).clearEventId();
                return this;
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        public String getEventName() {
            try {
                return ((EventRecord) this.instance).getEventName();
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        public ByteString getEventNameBytes() {
            try {
                return ((EventRecord) this.instance).getEventNameBytes();
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        /**
         * A null name throws NullPointerException from the message's null check after copyOnWrite
         * has run, leaving the builder's name unchanged.
         */
        public EventRecord.Builder setEventName(String value) {
            try {
                this.copyOnWrite();
                ((EventRecord) this.instance).setEventName(value);
                return this;
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        public EventRecord.Builder clearEventName() {
            try {
                this.copyOnWrite();
                ((EventRecord) this.instance).clearEventName();
                return this;
            } catch (DecodeFailure ignored) {
                return null;
            }
        }

        /**
         * Bytes that are not valid UTF-8 throw IllegalArgumentException out of this method, since
         * only DecodeFailure is caught.
         */
        public EventRecord.Builder setEventNameBytes(ByteString value) {
            try {
                this.copyOnWrite();
                ((EventRecord) this.instance).setEventNameBytes(value);
                return this;
            } catch (DecodeFailure ignored) {
                return null;
            }
        }
    }
}
