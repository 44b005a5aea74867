/*
 * Describes one file transfer (session, sender and receiver identifiers, file details and an
 * offset) and writes it as a flat JSON object with ten entries. Values are set through the public
 * fields or the ten-argument constructor, and only toJson reads them. toJson writes the entries in
 * field declaration order. There is no parsing counterpart in this type.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcrypt.StringCipher;
import stringcrypt.StringShifter;
import stringkeys.KeyedString;
import stringtables.StringMixer;
import stringtables.StringRotator;
import stringtables.StringTable;
import stringtables.StringUnpacker;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileTransferMessage {
    public String sessionId;
    public String fileName;
    public String filePath;
    public String mimeType;
    public long fileSize;
    /**
     * offset and fileSize are independent longs. Nothing here checks that offset lies between 0
     * and fileSize, so that rule belongs to whoever sets them.
     */
    public long offset;
    public String checksum;
    public String senderId;
    public String receiverId;
    public String tag;

    public FileTransferMessage() {
    }

    /**
     * The parameters follow the field order. Swapping adjacent String arguments such as senderId
     * and receiverId still compiles, so positional callers must keep this exact order.
     */
    public FileTransferMessage(String sessionId, String fileName, String filePath, String mimeType, long fileSize, long offset, String checksum, String senderId, String receiverId, String tag) {
        this.sessionId = sessionId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
        this.offset = offset;
        this.checksum = checksum;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.tag = tag;
    }

    /**
     * Builds the object one entry at a time. Each key comes from StringShifter.decode, with a
     * first argument of 2, 3 or 4 and a second chosen by a test on a freshly fetched seed. A null
     * String field is left out, because put removes a key when given a null value. If the caught
     * exception type occurs, null is returned and the partly built object is discarded.
     */
    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int sessionIdSeed = StringShifter.seed();
            json.put(StringShifter.decode(3, sessionIdSeed * 2 % sessionIdSeed == 0 ? "" : StringMixer.decode(117, 65, "")), this.sessionId);
            int fileNameSeed = StringShifter.seed();
            json.put(StringShifter.decode(3, fileNameSeed * 3 % fileNameSeed == 0 ? "" : StringRotator.decode(77, 29, "")), this.fileName);
            int filePathSeed = StringShifter.seed();
            json.put(StringShifter.decode(3,
                    filePathSeed * 5 % filePathSeed != 0
                    ? StringCipher.decode("",
                    105) : ""), this.filePath);
            int mimeTypeSeed = StringShifter.seed();
            json.put(StringShifter.decode(4, mimeTypeSeed * 5 % mimeTypeSeed != 0 ? StringMixer.decode(102, 34, "") : ""), this.mimeType);
            int fileSizeSeed = StringShifter.seed();
            // fileSize and, two lines later, offset use the long overload of put, so both are
            // stored as JSON numbers.
            json.put(StringShifter.decode(2, fileSizeSeed * 3 % fileSizeSeed != 0 ? StringShifter.decode(46, "") : ""), this.fileSize);
            int offsetSeed = StringShifter.seed();
            json.put(StringShifter.decode(3, offsetSeed * 2 % offsetSeed != 0 ? KeyedString.decode(10, "") : ""), this.offset);
            int checksumSeed = StringShifter.seed();
            json.put(StringShifter.decode(2, checksumSeed * 3 % checksumSeed != 0 ? StringTable.decode(126, 74, "") : ""), this.checksum);
            int senderIdSeed = StringShifter.seed();
            json.put(StringShifter.decode(3, senderIdSeed * 5 % senderIdSeed == 0 ? "" : KeyedString.decode(1, "")), this.senderId);
            int receiverIdSeed = StringShifter.seed();
            json.put(StringShifter.decode(2, receiverIdSeed * 5 % receiverIdSeed == 0 ? "" : StringUnpacker.decode("", 35, 35)), this.receiverId);
            int tagSeed = StringShifter.seed();
            json.put(StringShifter.decode(3, tagSeed * 3 % tagSeed == 0 ? "" : StringRotator.decode(20, 42, "")), this.tag);

            return json;
        } catch (FileTransferMessage$NullPointerException unused) {
            // A null return means no message was produced. Callers must not treat it as an empty
            // object.
            return null;
        }
    }
}
