package app.artifact.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * The plain form of the package's artifact messages: each reads its fields from the protobuf wire format and
 * writes them back; a map field is a repeated entry message (key 1, value 2), as protobuf writes it.
 */
public abstract class LiteMessage {

	/** Reads one field of this message; false when the field is not one of its own (it is skipped). */
	protected abstract boolean readField(CodedInputStream in, int field) throws IOException;

	protected abstract void writeFields(CodedOutputStream out) throws IOException;

	public final byte[] toByteArray() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			writeFields(out);
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	final void mergeFrom(CodedInputStream in) throws IOException {
		for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
			if (!readField(in, tag >>> 3)) in.skipField(tag);
		}
	}

	protected static <T extends LiteMessage> T parse(T message, byte[] data) throws InvalidProtocolBufferException {
		try {
			message.mergeFrom(CodedInputStream.newInstance(data));
			return message;
		} catch (InvalidProtocolBufferException e) {
			throw e;
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e);
		}
	}

	protected static <T extends LiteMessage> T readMessage(CodedInputStream in, T message) throws IOException {
		int limit = in.pushLimit(in.readRawVarint32());
		message.mergeFrom(in);
		in.popLimit(limit);
		return message;
	}

	protected static void readEntry(CodedInputStream in, Map<String, String> map) throws IOException {
		int limit = in.pushLimit(in.readRawVarint32());
		String key = "";
		String value = "";
		for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
			if (tag >>> 3 == 1) key = in.readStringRequireUtf8();
			else if (tag >>> 3 == 2) value = in.readStringRequireUtf8();
			else in.skipField(tag);
		}
		in.popLimit(limit);
		map.put(key, value);
	}

	protected static void writeEntries(CodedOutputStream out, int field, Map<String, String> map) throws IOException {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream entryOut = CodedOutputStream.newInstance(bytes);
			entryOut.writeString(1, entry.getKey());
			entryOut.writeString(2, entry.getValue());
			entryOut.flush();
			out.writeByteArray(field, bytes.toByteArray());
		}
	}
}
