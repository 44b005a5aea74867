package com.pelvinex.cbp.sdk;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.common.DataHolder;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;

/**
 * Builds one byte command from a DataHolder by joining BER-TLV templates: select header, key
 * header, then personalization data.
 */
public class TlvCommandBuilder {
    public static final String TAG = "If";

    /**
     * Returns null only when a TlvCommandBuilder$Exception is caught; other runtime exceptions
     * from the builders propagate.
     */
    public byte[] buildCommand(DataHolder data) {
        short bufferLength = 0;

        try {

            byte[] selectHeaderTlv = null; /* AID header */
            byte[] keyHeaderTlv = null; /* templated key header */
            byte[] tlv = null; /* templated personalization TLVs start */

            byte[] cmd = null;

            int i = 0;

            /* select header TLV */
            selectHeaderTlv = buildSelectHeader(data);
            if (selectHeaderTlv != null) {
                bufferLength += selectHeaderTlv.length;
                MiscUtils.byteArrayToHex(selectHeaderTlv);
            }

            /* key header TLV */
            keyHeaderTlv = buildKeyHeader(data);
            if (keyHeaderTlv != null) {
                bufferLength += keyHeaderTlv.length;
                MiscUtils.byteArrayToHex(keyHeaderTlv);
            }

            /* personalization TLVs */
            tlv = buildPersonalizationTlv(data);
            if (tlv != null) {
                bufferLength += tlv.length;
                MiscUtils.byteArrayToHex(tlv);
            }

            // Sized to the sum of the non-null parts, so the copies below fill it exactly; with no
            // parts it is empty.
            cmd = new byte[bufferLength];

            // Copy order must match the order in which the lengths were summed above.
            if (selectHeaderTlv != null) {
                System.arraycopy(selectHeaderTlv, 0, cmd, i, selectHeaderTlv.length);
                i += selectHeaderTlv.length;
            }
            if (keyHeaderTlv != null) {
                System.arraycopy(keyHeaderTlv, 0, cmd, i, keyHeaderTlv.length);
                i += keyHeaderTlv.length;
            }
            if (tlv != null) {
                System.arraycopy(tlv, 0, cmd, i, tlv.length);
            }

            new Gson().toJson(data, DataHolder.class);
            MiscUtils.byteArrayToHex(cmd);
            return cmd;

        } catch (TlvCommandBuilder$Exception e) {
        }
        return null;
    }

    /*
     * Create key header TLV*
     * 0x61 TEMPLATE START**   0x01 data length(bytes)***    0x4F TAG for AID*
     * 0x07 data length(bytes)****     AID*
     */
    public byte[] buildKeyHeader(DataHolder dataHolder) {
        byte[] cmd = null;
        short bufferLength = 0;
        short i = 0;
        byte[] buffer = null;
        try {
            buffer = new byte[256];
            // Returns null when the secondary holder or its AID is missing, so buildCommand leaves
            // out the key header.
            if (dataHolder.getSecondary() != null &&
                    dataHolder.getSecondary().getAid() != null) {
                /* template start */
                buffer[i++] = (byte) 0x61;
                // Index 1 is reserved for the template length, which is filled in once the content
                // size is known.
                i++; // calculate and assign later for sure

                /* aid */
                buffer[i++] = (byte) 0x4F;
                // The AID length byte is fixed at 7, so the AID hex must decode to exactly 7
                // bytes.
                buffer[i++] = (byte) 0x07;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getSecondary().getAid()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getSecondary().getAid()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getSecondary().getAid()).length;

                bufferLength = i;
                i--; // current index i points to the data length of the header hence that subtracted to get exact length
                // The length covers everything after the tag and length bytes: a 7-byte AID gives
                // 11 bytes in total, so 9 is written here.
                buffer[1] = (byte) (i - 1);// template length BER-TLV

                // Copies out only the bytes written to the 256-byte scratch buffer; writing past
                // 256 throws ArrayIndexOutOfBoundsException, which is not caught.
                cmd = new byte[bufferLength]; // clone to remove tailing 00
                System.arraycopy(buffer, 0, cmd, 0, bufferLength);

                return cmd;

            }
        } catch (TlvCommandBuilder$Exception e) {
        }
        return null;
    }

    /*
     * Create select header TLV*
     * 0x61 TEMPLATE START**   0x01 data length(bytes)***    0x4F TAG for AID*
     * 0x07 data length(bytes)****     AID*    0x9F6E TAG if its value is present*
     * 0x9F7C TAG if its value is present*
     */
    public byte[] buildSelectHeader(DataHolder dataHolder) {
        byte[] cmd = null;
        short bufferLength = 0;
        short i = 0;
        byte[] buffer = null;
        try {
            // Unlike the key header, this is always built; a null tertiary holder throws
            // NullPointerException, which is not caught.
            buffer = new byte[256];
            /* template start */
            buffer[i++] = (byte) 0x61;
            i++; // calculate and assign later for sure

            /* aid */
            buffer[i++] = (byte) 0x4F;
            buffer[i++] = (byte) 0x07;
            System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getTertiary().getAid()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getTertiary().getAid()).length);
            i += MiscUtils.hexToByteArray(dataHolder.getTertiary().getAid()).length;

            // Optional tags are added only when non-empty, each as a two-byte tag, then one length
            // byte, then the value.
            if (dataHolder.getTertiary().getTag9F6E() != null && dataHolder.getTertiary().getTag9F6E().length() > 0) {
                // 9F6E tag present
                buffer[i++] = (byte) 0x9F;
                buffer[i++] = (byte) 0x6E;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F6E()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F6E()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F6E()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F6E()).length;
            }

            if (dataHolder.getTertiary().getTag9F7C() != null && dataHolder.getTertiary().getTag9F7C().length() > 0) {
                // 9F7C tag present
                buffer[i++] = (byte) 0x9F;
                buffer[i++] = (byte) 0x7C;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F7C()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F7C()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F7C()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getTertiary().getTag9F7C()).length;
            }
            bufferLength = i;
            i--; // current index i points to the data length of the header hence that subtracted to get exact length
            // Same rule as the key header: the total length minus the tag byte and the length
            // byte.
            buffer[1] = (byte) (i - 1); // template length BER-TLV

            cmd = new byte[bufferLength]; // clone to remove tailing 00
            System.arraycopy(buffer, 0, cmd, 0, bufferLength);

            return cmd;
        } catch (TlvCommandBuilder$Exception e) {
            return null;
        }
    }

    /*
     * Create personalization TLV*
     * 0x62 TEMPLATE START**   0x01 data length(bytes)*
     * 0x57, 0x82, 0x9F10 and 0x9F26 TAGS if their values are present*
     * 0x9F36 ATC*    0x9F37 unpredictable number (4 bytes)*
     * 0x9F24 TAG if its value is present*
     */
    public byte[] buildPersonalizationTlv(DataHolder dataHolder) {
        byte[] cmd = null;
        short bufferLength = 0;
        short i = 0;
        byte[] buffer = null;

        try {
            // Template 0x62 with optional 57, 82, 9F10, 9F26 and 9F24 entries; the ATC and the
            // unpredictable number are always written, with no null check.
            buffer = new byte[256];

            /* template start */
            buffer[i++] = (byte) 0x62;
            i++; // calculate and assign later for sure
    
            /* track 2 equivalent data */
            if (dataHolder.getPrimary().getTrack2Data() != null) {
                buffer[i++] = (byte) 0x57;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getTrack2Data()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getTrack2Data()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getTrack2Data()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getPrimary().getTrack2Data()).length;
            }

            /* aip */
            if (dataHolder.getPrimary().getAip() != null) {
                buffer[i++] = (byte) 0x82;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getAip()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getAip()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getAip()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getPrimary().getAip()).length;
            }

            /* issuer application data */
            if (dataHolder.getPrimary().getIssuerApplicationData() != null) {
                buffer[i++] = (byte) 0x9F;
                buffer[i++] = (byte) 0x10;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getIssuerApplicationData()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getIssuerApplicationData()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getIssuerApplicationData()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getPrimary().getIssuerApplicationData()).length;
            }

            /* cryptogram */
            if (dataHolder.getPrimary().getCryptogram() != null) {
                // setShort writes the 9F26 tag at i, and its return value is used as the index of
                // the length byte; i += 3 then assumes that index is i + 2.
                buffer[MiscUtils.setShort(buffer, i, (short) 0x9F26)] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getCryptogram()).length;
                i += 3;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getCryptogram()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getCryptogram()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getPrimary().getCryptogram()).length;
            }

            /* atc */
            buffer[i++] = (byte) 0x9F;
            buffer[i++] = (byte) 0x36;
            // The length byte is the decoded ATC length, but i advances by 2, so the ATC must be 2
            // bytes.
            buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getAtc()).length;
            System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getAtc()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getAtc()).length);
            i += 2;

            /* unpredictable number */
            buffer[i++] = (byte) 0x9F;
            buffer[i++] = (byte) 0x37;
            buffer[i++] = (byte) 0x04;
            // Exactly 4 bytes are copied; a shorter unpredictable number throws an
            // IndexOutOfBoundsException, which is not caught.
            System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getUnpredictableNumber()), 0, buffer, i, 4);
            i += 4;

            /* tag 9F24 */
            if (dataHolder.getPrimary().getTag9F24() != null) {
                buffer[i++] = (byte) 0x9F;
                buffer[i++] = (byte) 0x24;
                buffer[i++] = (byte) MiscUtils.hexToByteArray(dataHolder.getPrimary().getTag9F24()).length;
                System.arraycopy(MiscUtils.hexToByteArray(dataHolder.getPrimary().getTag9F24()), 0, buffer, i, MiscUtils.hexToByteArray(dataHolder.getPrimary().getTag9F24()).length);
                i += MiscUtils.hexToByteArray(dataHolder.getPrimary().getTag9F24()).length;
            }

            /* set the template length */
            bufferLength = i;
            i--; // current index i points to the data length of the header hence that subtracted to get exact length
            // The template length excludes the 0x62 tag and this length byte; with only the ATC
            // and the unpredictable number it is 5 + 7 = 12.
            buffer[1] = (byte) (i - 1);// template length BER-TLV

            cmd = new byte[bufferLength]; // clone to remove tailing 00
            System.arraycopy(buffer, 0, cmd, 0, bufferLength);

            return cmd;
        } catch (TlvCommandBuilder$Exception e) {
        }
        return null;
    }
}
