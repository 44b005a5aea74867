/*
 * Parses protobuf bytes: parseFrom wraps them in a CodedInputStream, and read walks the tags,
 * setting the category and appending each nested element in input order.
 */
package k.p.a.c.a0.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A category of a module in the feed's protobuf form: category = 1 (string), elements = 2 (repeated ElementProto).
 */
public final class CategoryProto {
    private String category = "";
    private final List<ElementProto> elements = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    /**
     * Read-only view, so callers cannot change the parsed elements.
     */
    public List<ElementProto> getElementsList() {
        return Collections.unmodifiableList(elements);
    }

    public static CategoryProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        try {
            return read(CodedInputStream.newInstance(bytes));
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped so callers catch one exception type.
            throw new InvalidProtocolBufferException(e);
        }
    }

    static CategoryProto read(CodedInputStream input) throws IOException {
        CategoryProto message = new CategoryProto();
        int tag;
        // A tag is field number times 8 plus wire type: field 1, length-delimited, gives 1*8+2 =
        // 10; field 2 gives 18. A repeated category keeps its last value.
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                case 10: message.category = input.readStringRequireUtf8(); break;
                case 18: {
                    // Bounds ElementProto.read to the length prefix; popLimit restores the outer
                    // bound.
                    int limit = input.pushLimit(input.readRawVarint32());
                    message.elements.add(ElementProto.read(input));
                    input.popLimit(limit);
                    break;
                }
                default:
                    // skipField returning false ends parsing early, keeping what was read.
                    if (!input.skipField(tag)) {
                        return message;
                    }
            }
        }
        return message;
    }
}
