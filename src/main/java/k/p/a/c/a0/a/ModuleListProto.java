/*
 * Decodes the whole feed from protobuf bytes into a list of modules, which getModulesList returns
 * as a read-only view. Each length-delimited field-1 entry is decoded by ModuleProto.read, and
 * other fields are skipped.
 */
package k.p.a.c.a0.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The whole feed in its protobuf form: modules = 1 (repeated ModuleProto).
 */
public final class ModuleListProto {
    private final List<ModuleProto> modules = new ArrayList<>();

    public List<ModuleProto> getModulesList() {
        return Collections.unmodifiableList(modules);
    }

    public static ModuleListProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        try {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            ModuleListProto message = new ModuleListProto();
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (tag == 10) {
                    // The varint before each module is its byte length. Pushing it as a limit
                    // makes ModuleProto.read stop at that module's end instead of consuming the
                    // rest of the buffer, and popLimit restores the outer limit before the next
                    // tag.
                    int limit = input.pushLimit(input.readRawVarint32());
                    message.modules.add(ModuleProto.read(input));
                    input.popLimit(limit);
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }
}
