/*
 * Holds the details of one file and turns them into a flat JSON object with one entry per field.
 * Callers either fill the public fields directly or use the seven-argument constructor, then call
 * toJson. Nothing here reads JSON back into the fields.
 */
package com.samsung.accessory.safiletransfer.message;

import stringcodec.StringCodec;
import stringcrypt.StringScrambler;
import stringtables.StringDecoder;
import stringtables.StringRotator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public and unchecked, so any String may be null, and fileSize is written exactly
 * as given, including zero or negative values.
 */
public final class FileInfoMessage {
    public String fileName;
    public String filePath;
    public String mimeType;
    public String checksum;
    public long fileSize;
    public String senderId;
    public String extra;

    public FileInfoMessage() {
    }

    public FileInfoMessage(String fileName, String filePath, String mimeType, String checksum, long fileSize, String senderId, String extra) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.checksum = checksum;
        this.fileSize = fileSize;
        this.senderId = senderId;
        this.extra = extra;
    }

    /**
     * Each of the seven fields is put under a key produced by StringCodec.decode. A String field
     * left null ends up absent from the result, because org.json's put removes the key for a null
     * value, so receivers must cope with missing entries. If the caught exception type is raised
     * partway through, the method returns null rather than a partly filled object, so callers must
     * check for null before sending.
     */
    public final JSONObject toJson() throws JSONException {
        try {
            JSONObject json = new JSONObject();
            // JSON keys are decoded at run time
            int fileNameSeed = StringCodec.seed();
            // The seed is fetched first because the test on it picks which string is handed to
            // decode. The trailing number argument is fixed per key, for example 4 here and 3 for
            // filePath.
            json.put(StringCodec.decode(fileNameSeed * 4 % fileNameSeed != 0 ? StringRotator.decode(29, 104, "") : "", 4), this.fileName);
            int filePathSeed = StringCodec.seed();
            json.put(StringCodec.decode(filePathSeed * 5 % filePathSeed == 0 ? "" : StringScrambler.decode("", 32, 57), 3), this.filePath);
            int mimeTypeSeed = StringCodec.seed();
            json.put(StringCodec.decode(mimeTypeSeed * 4 % mimeTypeSeed != 0 ? StringRotator.decode(9, 10, "")
                    : "", 3), this.mimeType);
            int checksumSeed = StringCodec.seed();
            json.put(StringCodec.decode(checksumSeed * 2 % checksumSeed != 0 ? StringDecoder.decode("", 49, 113) : "", 5), this.checksum);
            int fileSizeSeed = StringCodec.seed();
            // fileSize goes through the long overload of put, so it stays a JSON number and not a
            // string.
            json.put(StringCodec.decode(fileSizeSeed * 2 % fileSizeSeed != 0 ? StringScrambler.decode("", 16, 40)
                    : "", 2), this.fileSize);
            int senderIdSeed = StringCodec.seed();
            json.put(StringCodec.decode(senderIdSeed * 4 % senderIdSeed != 0 ? StringDecoder.decode("", 96, 51) : "",
                    3), this.senderId);
            int extraSeed = StringCodec.seed();
            json.put(StringCodec.decode(extraSeed * 4 % extraSeed == 0 ? ""
                    : StringScrambler.decode("",
                    107, 45), 5), this.extra);
            return json;
        } catch (FileInfoMessage$NullPointerException unused) {
            return null;
        }
    }
}
