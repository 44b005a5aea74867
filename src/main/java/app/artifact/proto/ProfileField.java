/*
 * Protocol-buffer-lite message holding an int id and four string fields: name, type, value and
 * valueType. Callers change a message only through Builder, which copies on write and then calls
 * the message's private setters and clear methods. The static parse methods and parser() all hand
 * DEFAULT_INSTANCE to GeneratedMessageLite. The library in turn calls dynamicMethod to get new
 * instances, builders, the field layout and the shared parser. Most parse overloads return null on
 * failure instead of throwing; the two ByteString overloads let InvalidProtocolBufferException
 * through.
 */
package app.artifact.proto;

import app.codecs.NumberDecoder;
import app.codecs.StringDecoderE;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProfileField extends GeneratedMessageLite<ProfileField, ProfileField.Builder> implements ProfileFieldOrBuilder {
   /**
    * Wire tag numbers run 1 to 5 in field order; changing any of them breaks reading of data
    * already encoded.
    */
   public static final int ID_FIELD_NUMBER = 1;
   public int id_;
   public static final int NAME_FIELD_NUMBER = 2;
   public String name_ = "";
   public static final int TYPE_FIELD_NUMBER = 3;
   public String type_ = "";
   public static final int VALUE_FIELD_NUMBER = 4;
   public String value_ = "";
   public static final int VALUETYPE_FIELD_NUMBER = 5;
   public String valueType_ = "";
   /**
    * Shared empty prototype; the static block sets it, and every parse, builder and clear call
    * depends on it.
    */
   public static final ProfileField DEFAULT_INSTANCE;
   /**
    * Created lazily in dynamicMethod under a class lock; volatile so other threads see the
    * finished parser.
    */
   public static volatile Parser<ProfileField> PARSER;

/**
 * Private, so only Builder can reset the field, after it has taken its own copy.
 */
private void clearId() {
   try {
      this.id_ = 0;
   } catch (MalformedDataException e) {
   }
}

private void clearName() {
   try {
      // Resets to whatever the default instance holds rather than to a literal, so defaults have
      // one source.
      this.name_ = getDefaultInstance().getName();
   } catch (MalformedDataException e) {
   }
}

private void clearType() {
   try {
      this.type_ = getDefaultInstance().getType();
   } catch (MalformedDataException e) {
   }
}

private void clearValue() {
   try {
      this.value_ = getDefaultInstance().getValue();
   } catch (MalformedDataException e) {
   }
}

private void clearValueType() {
   try {
      this.valueType_ = getDefaultInstance().getValueType();
   } catch (MalformedDataException e) {
   }
}

/**
 * Returns the single shared instance, never a new one.
 */
public static ProfileField getDefaultInstance() {
   return DEFAULT_INSTANCE;
}

/**
 * Starts from the default instance, so every field begins at its default; returns null if
 * MalformedDataException is raised.
 */
public static ProfileField.Builder newBuilder() {
   try {
      return (ProfileField.Builder)DEFAULT_INSTANCE.createBuilder();
   } catch (MalformedDataException e) {
      return null;
   }
}

/**
 * Builder seeded with prototype's field values; later edits go to a copy, leaving prototype
 * unchanged.
 */
public static ProfileField.Builder newBuilder(ProfileField prototype) {
   try {
      return (ProfileField.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   } catch (MalformedDataException e) {
      return null;
   }
}

/**
 * Reads a length prefix and then exactly that many bytes, so several messages can follow each
 * other on one stream; a parse failure yields null.
 */
public static ProfileField parseDelimitedFrom(InputStream input) {
   try {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
   try {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

/**
 * Consumes the stream to its end as a single message; malformed input returns null instead of
 * throwing.
 */
public static ProfileField parseFrom(InputStream input) {
   try {
      return parseFrom(DEFAULT_INSTANCE, input);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
   try {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseFrom(ByteBuffer buffer) {
   try {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) {
   try {
      return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

/**
 * Unlike the other overloads, InvalidProtocolBufferException is not caught here, so the caller
 * must handle bad bytes.
 */
public static ProfileField parseFrom(ByteString data) throws InvalidProtocolBufferException {
   try {
      return parseFrom(DEFAULT_INSTANCE, data);
   } catch (MalformedDataException e) {
      return null;
   }
}

public static ProfileField parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
   try {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   } catch (MalformedDataException e) {
      return null;
   }
}

/**
 * Reads from the stream's current position; any parse error is turned into a null result.
 */
public static ProfileField parseFrom(CodedInputStream input) {
   try {
      return parseFrom(DEFAULT_INSTANCE, input);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
   try {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

/**
 * A byte array that does not parse as this message gives null, so callers must null-check.
 */
public static ProfileField parseFrom(byte[] data) {
   try {
      return parseFrom(DEFAULT_INSTANCE, data);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

public static ProfileField parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
   try {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   } catch (MalformedDataException | com.google.protobuf.InvalidProtocolBufferException e) {
      return null;
   }
}

/**
 * Same parser object that the GET_PARSER branch of dynamicMethod creates and caches.
 */
public static Parser<ProfileField> parser() {
   try {
      return DEFAULT_INSTANCE.getParserForType();
   } catch (MalformedDataException e) {
      return null;
   }
}

/**
 * No range check: any int, including zero and negatives, is stored as given.
 */
private void setId(int value) {
   try {
      this.id_ = value;
   } catch (MalformedDataException e) {
   }
}

private void setName(String value) {
   try {
      // The getClass call throws NullPointerException on null, so a null name is rejected and the
      // field keeps its old value.
      value.getClass();
      this.name_ = value;
   } catch (MalformedDataException e) {
   }
}

private void setNameBytes(ByteString value) {
   try {
      // Throws IllegalArgumentException when the bytes are not valid UTF-8, before the field is
      // touched.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   } catch (MalformedDataException e) {
   }
}

private void setType(String value) {
   try {
      value.getClass();
      this.type_ = value;
   } catch (MalformedDataException e) {
   }
}

private void setTypeBytes(ByteString value) {
   try {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.type_ = value.toStringUtf8();
   } catch (MalformedDataException e) {
   }
}

private void setValue(String value) {
   try {
      value.getClass();
      this.value_ = value;
   } catch (MalformedDataException e) {
   }
}

private void setValueBytes(ByteString value) {
   try {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.value_ = value.toStringUtf8();
   } catch (MalformedDataException e) {
   }
}

private void setValueType(String value) {
   try {
      value.getClass();
      this.valueType_ = value;
   } catch (MalformedDataException e) {
   }
}

private void setValueTypeBytes(ByteString value) {
   try {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.valueType_ = value.toStringUtf8();
   } catch (MalformedDataException e) {
   }
}

/**
 * Single entry point that GeneratedMessageLite uses for per-type work; each MethodToInvoke
 * constant selects one branch, and unknown constants throw UnsupportedOperationException.
 */
@Override
public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
   switch(method) {
   case GET_MEMOIZED_IS_INITIALIZED:
      // Always reports the message as initialized, and the matching SET branch stores nothing.
      return (byte)1;
   case SET_MEMOIZED_IS_INITIALIZED:
      return null;
   case NEW_MUTABLE_INSTANCE:
      // Blank mutable message that the library fills during parsing and copy-on-write.
      return new ProfileField();
   case NEW_BUILDER:
      return new ProfileField.Builder();
   case BUILD_MESSAGE_INFO:
      // Five slots, one for each field of the message; the library reads them together with the
      // info string to map wire data onto fields.
      Object[] objects = new Object[5];
      int seed = StringHelper.randomOneToSeventyFive();
      // For any nonzero seed, seed*k % seed is 0 (seed 7: 35 % 7 = 0), so each ternary takes its
      // first operand; a zero seed would throw ArithmeticException.
      objects[0] = StringHelper.transform(seed * 5 % seed == 0 ? "" : StringTableG.decode(13, 58, ""), 3);
      seed = StringHelper.randomOneToSeventyFive();
      objects[1] = StringHelper.transform(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 14), 4);
      seed = StringHelper.randomOneToSeventyFive();
      objects[2] = StringHelper.transform(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 5, 82), 3);
      seed = StringHelper.randomOneToSeventyFive();
      objects[3] = StringHelper.transform(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(63, ""), 4);
      seed = StringHelper.randomOneToSeventyFive();
      objects[4] = StringHelper.transform(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 80, 27), 3);
      seed = StringHelper.randomOneToSeventyFive();
      String info = StringHelper.transform(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 97), 3);
      // The library builds the field schema from these values once and reuses it for parse and
      // serialize.
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
   case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
   case GET_PARSER:
      // Double-checked locking: a lock-free read first, then a second read under the class lock,
      // so only one parser is ever published.
      Parser<ProfileField> parser = PARSER;
      if (parser == null) {
         synchronized(ProfileField.class) {
            parser = PARSER;
            if (parser == null) {
               // Parser that builds each result as a new mutable instance taken from the default
               // instance.
               parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               PARSER = parser;
            }
         }
      }

      return parser;
   default:
      throw new UnsupportedOperationException();
   }
}

public int getId() {
   return this.id_;
}

public String getName() {
   return this.name_;
}

/**
 * Encodes to UTF-8 into a new ByteString on each call; nothing is cached.
 */
public ByteString getNameBytes() {
   try {
      return ByteString.copyFromUtf8(this.name_);
   } catch (MalformedDataException e) {
      return null;
   }
}

public String getType() {
   return this.type_;
}

public ByteString getTypeBytes() {
   try {
      return ByteString.copyFromUtf8(this.type_);
   } catch (MalformedDataException e) {
      return null;
   }
}

public String getValue() {
   return this.value_;
}

public ByteString getValueBytes() {
   try {
      return ByteString.copyFromUtf8(this.value_);
   } catch (MalformedDataException e) {
      return null;
   }
}

public String getValueType() {
   return this.valueType_;
}

public ByteString getValueTypeBytes() {
   try {
      return ByteString.copyFromUtf8(this.valueType_);
   } catch (MalformedDataException e) {
      return null;
   }
}

static {
   // Must run before any parse or newBuilder call, since all of them start from this instance.
   DEFAULT_INSTANCE = new ProfileField();
   try {
      // Registers the prototype with GeneratedMessageLite so it can look it up by class.
      GeneratedMessageLite.registerDefaultInstance(ProfileField.class, DEFAULT_INSTANCE);
   } catch (MalformedDataException e) {
   }
}

/**
 * Mutable front for ProfileField: each setter copies the wrapped instance first, then delegates to
 * the message's private setter, and returns this for chaining.
 */
public static final class Builder extends GeneratedMessageLite.Builder<ProfileField, ProfileField.Builder> implements ProfileFieldOrBuilder {
   public Builder() {
      // Wraps the default instance; the first change triggers a copy, so the shared default is
      // never modified.
      super(ProfileField.DEFAULT_INSTANCE);
   }

   public ProfileField.Builder clearId() {
      try {
         // Must come before the mutation: if the instance is shared with an already built message,
         // it is duplicated here first, so that message is left unchanged.
         this.copyOnWrite();
         ((ProfileField)this.instance).clearId();
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder clearName() {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).clearName();
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder clearType() {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).clearType();
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder clearValue() {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).clearValue();
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder clearValueType() {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).clearValueType();
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public int getId() {
      try {
         // Reads straight from the current wrapped instance; 0 is returned only if
         // MalformedDataException is raised.
         return ((ProfileField)this.instance).getId();
      } catch (MalformedDataException e) {
         return 0;
      }
   }

   public String getName() {
      try {
         // Returns the wrapped instance's value; null here signals a caught
         // MalformedDataException, not an empty name.
         return ((ProfileField)this.instance).getName();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ByteString getNameBytes() {
      try {
         return ((ProfileField)this.instance).getNameBytes();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public String getType() {
      try {
         return ((ProfileField)this.instance).getType();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ByteString getTypeBytes() {
      try {
         return ((ProfileField)this.instance).getTypeBytes();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public String getValue() {
      try {
         return ((ProfileField)this.instance).getValue();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ByteString getValueBytes() {
      try {
         return ((ProfileField)this.instance).getValueBytes();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public String getValueType() {
      try {
         return ((ProfileField)this.instance).getValueType();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ByteString getValueTypeBytes() {
      try {
         return ((ProfileField)this.instance).getValueTypeBytes();
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setId(int value) {
      try {
         // Copies first, so an earlier build() result keeps its old id; the chained builder comes
         // back unless MalformedDataException occurs, which yields null.
         this.copyOnWrite();
         ((ProfileField)this.instance).setId(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setName(String value) {
      try {
         // A null value makes the private setter throw NullPointerException after the copy has
         // already been taken.
         this.copyOnWrite();
         ((ProfileField)this.instance).setName(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setNameBytes(ByteString value) {
      try {
         // Invalid UTF-8 makes the private setter throw IllegalArgumentException, and the field is
         // left unchanged.
         this.copyOnWrite();
         ((ProfileField)this.instance).setNameBytes(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setType(String value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setType(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setTypeBytes(ByteString value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setTypeBytes(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setValue(String value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setValue(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setValueBytes(ByteString value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setValueBytes(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setValueType(String value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setValueType(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }

   public ProfileField.Builder setValueTypeBytes(ByteString value) {
      try {
         this.copyOnWrite();
         ((ProfileField)this.instance).setValueTypeBytes(value);
         return this;
      } catch (MalformedDataException e) {
         return null;
      }
   }
}
}
