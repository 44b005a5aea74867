/*
 * Discovers the applications on a card and walks through them. addHexRecords registers byte
 * prefixes. loadRecords then sends a command through NfcTagReader and parses the reply with
 * parseTemplate. Each application entry that has an AID starting with a registered prefix becomes
 * a CardRecord, placed in priority order. getCurrentRecord and nextRecord then move through the
 * list using the shared recordIndex, which loadRecords and clearRecords reset to zero. Prefixes
 * must be registered before loadRecords, which fails otherwise.
 */
package com.pelvinex.cbp.sdk.reader;

import stringcipher.StringCipher;
import stringcipher.StringMask;

import app.strings.StringHelper;

import stringdecoder.StringDecoder;
import stringdecoder.StringShift;

import stringtable.StringTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CardRecordReader {

    public final static String EMPTY = "";
    public final static byte[] EMPTY_BYTES =  {};
    public final byte[] emptyArray = {};
    /**
     * Accepted AID prefixes, filled by addHexRecords; insertRecord keeps only records whose
     * primary bytes start with one of them.
     */
    public ArrayList<byte[]> rawRecords = null;
    /**
     * Accepted records in priority order; recordIndex selects the current one.
     */
    public Vector<CardRecord> records = null;
    public int recordIndex = 0;
    /**
     * Decodes hex strings and compares byte regions for this reader.
     */
    public ByteCodec byteUtils = null;

    public CardRecordReader() {

        if (rawRecords == null) {
            rawRecords = new ArrayList<byte[]>();
        }

        if (records == null) {
            records = new Vector<CardRecord>();
        }

        if (byteUtils == null) {
            byteUtils = new ByteCodec();
        }

    }

    /**
     * Rejects null records and primary arrays outside 5 to 16 bytes, then requires a registered
     * prefix. An id of 0 is appended at the end. Any other id goes before the first record with a
     * larger id or the first id-0 record, so equal ids keep arrival order. Returns true only when
     * the record was added.
     */
    private boolean insertRecord(CardRecord s) {

        boolean b = false;

        try {
            boolean valid = false;

            if (records == null) {
                records = new Vector<CardRecord>();
            }

            if (s == null || s.getPrimary() == null ||
                    s.getPrimary().length < 5 ||
                    s.getPrimary().length > 16) {
                return b;
            }

            /* Next we quickly validate s. */
            for (byte[] rawRecord : rawRecords) {
                if (matchesPrefix(s, rawRecord)) {
                    valid = true;
                    break;
                }
            }

            if (!valid) {
                return b;
            }

            if (s.getShortFileId() == 0) {
                records.add(s);
            }
            else {
                int pos = 0;

                // Stopping at the first id-0 record keeps zero ids after all others. Inserting 2
                // into ids [1,3,0]: pos 0 has 1, not larger; pos 1 has 3, larger, so break; the
                // list becomes [1,2,3,0].
                while (pos < records.size() && records.get(pos).getShortFileId() != 0) {
                    if (records.get(pos).getShortFileId() > s.getShortFileId()) {
                        break;
                    }

                    ++pos;
                }

                records.add(pos, s);
            }

            b = true;
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }

        return b;
    }

    /**
     * Returns true when the record's primary array is at least as long as the prefix and its first
     * prefix.length bytes equal the prefix.
     */
    public boolean matchesPrefix(CardRecord record, byte[] prefix) {
        try {
            if (record == null || record.getPrimary() == null) {
                return false;
            }

            if (record.getPrimary().length < prefix.length) {
                return false;
            }

            if (!byteUtils.regionEquals(record.getPrimary(), 0, prefix, 0, prefix.length)) {
                return false;
            }

            return true;
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }

        return false;
    }

    public void clearRecords() {
        try {
            records.clear();
            recordIndex = 0;
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }
    }

    /**
     * Clears earlier results, parses the card's reply and inserts one record per entry that has an
     * AID. Returns the first record's primary bytes, or null when no entry was accepted.
     */
    public byte[] loadRecords(NfcTagReader tagReader) {
        try {
            recordIndex = 0;
            byte[] reply = null;

            if (!records.isEmpty()) {
                records.clear();
            }

            // With no registered prefix, insertRecord could accept nothing, so this fails early
            // with an IOException. sneakyThrow passes it on even though no signature declares it.
            if (rawRecords.size() == 0) {
                int seed;
                throw sneakyThrow(new IOException(StringHelper.transform(
                        (seed = StringHelper.randomOneToSeventyFive()) * 5 %
                                seed == 0 ? EMPTY : StringShift.unshift(EMPTY, 123, 73),
                        3
                )));
            }

            reply = tagReader.transceive(EMPTY_BYTES);

            TlvNode root = parseTemplate(reply);

            // parseTemplate returns the FCI discretionary node; each of its children is one
            // application entry.
            for (TlvNode tlv : root.children) {
                byte[] aid = null;
                byte[] label = null;
                byte[] preferredName = null;
                byte priority = 0;

                TlvNode node = tlv.findTag(EmvTagCodes.AID);

                if (node == null){
                    aid = null;
                }
                else {
                    aid = node.getValue();
                }

                node = tlv.findTag(EmvTagCodes.APP_LABEL);

                if (node == null) {
                    label = null;
                }
                else {
                    label = node.getValue();
                }

                node = tlv.findTag(EmvTagCodes.APP_PREFERRED_NAME);

                if (node == null) {
                    preferredName = null;
                }
                else {
                    preferredName = node.getValue();
                }

                node = tlv.findTag(EmvTagCodes.PRIORITY_INDICATOR);

                if (node == null || node.getValue() == null || node.getValue().length == 0) {
                    priority = 0;
                }
                else {
                    // Only the first byte of the priority indicator is used. CardRecord keeps its
                    // low four bits, so 0x82 sorts as 2 and a missing indicator sorts last as 0.
                    priority = node.getValue()[0];
                }

                if (aid != null) {
                    /* Insert the record in priority order. */
                    insertRecord(new CardRecord(aid, preferredName, label, priority));
                }
            }

            if (getCurrentRecord() != null) {
                reply = getCurrentRecord().getPrimary();
            } else {
                reply = null;
            }

            return reply;

        } catch (CardRecordReaderException cddpEx) {
            /* STFU */
        }

        return null;
    }

    /**
     * Advances only when another record exists. With 3 records and index 2, 3 < 3 is false, so the
     * method returns null and the index stays at 2.
     */
    public byte[] nextRecord() {
        byte[] reply = null;

        try {
            if (recordIndex + 1 < records.size() && !records.isEmpty()) {
                recordIndex++;
                reply = records.get((recordIndex)).getPrimary();
            }
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }

        return reply;
    }

    /**
     * Skips strings shorter than 10 characters or with odd length, since each byte takes two hex
     * characters. Other strings are decoded and appended as prefixes, and duplicates are kept.
     */
    public void addHexRecords(List<String> commands) {

        if (commands == null) return;

        try {
            for (String str : commands) {
                if (str.length() < 10 || str.length() % 2 != 0) {
                    continue;
                }

                rawRecords.add(byteUtils.hexToBytes(str));
            }
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }
    }

    /**
     * Returns null when there are no records; otherwise returns the record at recordIndex.
     */
    public CardRecord getCurrentRecord() {
        CardRecord record = null;

        try {
            if (records != null && !records.isEmpty()) {
                record = (records.get(recordIndex));
            }
        } catch(CardRecordReaderException suchThrow) {
            /* STFU */
        }

        return record;
    }

    /**
     * Builds a TLV tree over the reply and follows 6F, then A5, then BF0C. It also checks the DF
     * name (84) found under 6F. A missing node or a mismatched DF name throws an IOException
     * through sneakyThrow. On success the BF0C node is returned.
     */
    public TlvNode parseTemplate(byte[] template) {

        try {

            TlvNode root = null;
            int seed;

            // Replies of two bytes or fewer hold nothing beyond the trailing pair, so they are
            // rejected before any node is built.
            if (template == null || template.length <= 2) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 5 % seed != 0 ?
                                StringCipher.decode(EMPTY, 108) : EMPTY, 32, 4 )));

            }

            // The end limit leaves out the last two bytes, which in an ISO 7816 response hold the
            // status word.
            root = new TlvNode(template,
                    (short)(0),
                    (short)(template.length - 2));


            // Depth 0 means the root node itself must carry the FCI template tag.
            TlvNode fciTemplate = root.findTagAtDepth(EmvTagCodes.FCI_TEMPLATE, 0);

            if (fciTemplate == null) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 5 % seed == 0 ? EMPTY :
                                StringHelper.transform(EMPTY, 99),
                        120,
                        4)));

            }

            // Depth 1 limits the search to the FCI template and its direct children.
            TlvNode df = fciTemplate.findTagAtDepth(EmvTagCodes.DF_NAME, 1);

            if (df == null) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 5 % seed != 0 ?
                                StringMask.unmask(EMPTY, 86, 18) : EMPTY,
                        77,
                        3)));

            }

            if (df.length != 14) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 3 % seed != 0 ?
                                StringShift.unshift(EMPTY, 57, 24) : EMPTY,
                        120,
                        3)));

            }

            if (df.getValue().length != emptyArray.length) {
                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 2 % seed == 0 ? EMPTY :
                                StringTable.lookup(121, EMPTY ),
                        40,
                        5)));
            }

            if (!byteUtils.regionEquals(df.getValue(), 0, emptyArray,
                    0, emptyArray.length)) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 5 % seed == 0 ? EMPTY :
                                StringTable.lookup(44, EMPTY),
                        91,
                        4)));

            }

            TlvNode fciProprietaryTemplate = fciTemplate.findTagAtDepth(
                    EmvTagCodes.FCI_PROPRIETARY_TEMPLATE, 1);

            if (fciProprietaryTemplate == null) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 4 % seed != 0 ?
                                StringShift.unshift(EMPTY, 97, 124) : EMPTY,
                        67,
                        3)));

            }

            TlvNode fciDiscretionary = fciProprietaryTemplate.findTagAtDepth(EmvTagCodes.FCI_DISCRETIONARY, 1);

            if (fciDiscretionary == null) {

                throw sneakyThrow(new IOException(StringDecoder.decode(
                        (seed = StringDecoder.seed()) * 5 % seed == 0 ? EMPTY :
                                StringTable.lookup(44, EMPTY),
                        50,
                        5)));

            }
            return fciDiscretionary;
        } catch (CardRecordReaderException suck) {
            /* STFU */
        }

        return null;
    }

    /* Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original checked
        // exception propagates. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
