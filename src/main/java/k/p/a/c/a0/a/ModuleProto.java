/*
 * Decodes one module: a name string and its categories. read fills both, either from parseFrom's
 * own stream or from an enclosing stream whose limit is already set to this module's length.
 * Categories keep the order in which they appear and are returned as a read-only view.
 */
package k.p.a.c.a0.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A module of the feed in its protobuf form: module = 1 (string), categories = 2 (repeated CategoryProto).
 */
public final class ModuleProto {
    private String module = "";
    private final List<CategoryProto> categories = new ArrayList<>();

    public String getModule() {
        return module;
    }

    public List<CategoryProto> getCategoriesList() {
        return Collections.unmodifiableList(categories);
    }

    public static ModuleProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        try {
            return read(CodedInputStream.newInstance(bytes));
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    static ModuleProto read(CodedInputStream input) throws IOException {
        ModuleProto message = new ModuleProto();
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                case 10: message.module = input.readStringRequireUtf8(); break;
                // Each category is length-prefixed, so its length becomes a limit and
                // CategoryProto.read stops at the category's end. popLimit then lets the module's
                // remaining fields be read.
                case 18: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    message.categories.add(CategoryProto.read(input));
                    input.popLimit(limit);
                    break;
                }
                default:
                    // skipField returns false only on an end-group tag. In that case the module is
                    // returned with whatever it has read so far.
                    if (!input.skipField(tag)) {
                        return message;
                    }
            }
        }
        return message;
    }
}
