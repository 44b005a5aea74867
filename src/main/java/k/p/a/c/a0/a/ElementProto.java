/*
 * Decodes one element message from protobuf bytes into five string fields read back by the
 * getters. parseFrom wraps the bytes in a CodedInputStream and passes it to read, which maps each
 * known tag to its field. Every failure reaches the caller as InvalidProtocolBufferException.
 */
package k.p.a.c.a0.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * One element of a category in the feed's protobuf form: name = 1, type = 2, subtitle = 3, link = 4,
 * image_url = 5 (all strings). Fields that it does not know are skipped.
 */
public final class ElementProto {
    /**
     * Each field starts as the empty string, so a field absent from the input reads as "" and not
     * null.
     */
    private String name = "";
    private String type = "";
    private String subtitle = "";
    private String link = "";
    private String imageUrl = "";

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static ElementProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        try {
            return read(CodedInputStream.newInstance(bytes));
        } catch (InvalidProtocolBufferException e) {
            // Parse errors pass through unchanged, while any other IOException is wrapped, so
            // callers catch a single type.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    /**
     * The loop stops only when readTag returns 0 (end of input or of a pushed limit) or at an
     * end-group tag. An embedded element therefore needs a limit pushed around this call, or it
     * reads on into the bytes that follow.
     */
    static ElementProto read(CodedInputStream input) throws IOException {
        ElementProto message = new ElementProto();
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and 18, 26, 34 and 42 are
                // fields 2 to 5 in the same way. A repeated field keeps its last value.
                case 10: message.name = input.readStringRequireUtf8(); break;
                case 18: message.type = input.readStringRequireUtf8(); break;
                case 26: message.subtitle = input.readStringRequireUtf8(); break;
                case 34: message.link = input.readStringRequireUtf8(); break;
                case 42: message.imageUrl = input.readStringRequireUtf8(); break;
                default:
                    if (!input.skipField(tag)) {
                        return message;
                    }
            }
        }
        return message;
    }
}
