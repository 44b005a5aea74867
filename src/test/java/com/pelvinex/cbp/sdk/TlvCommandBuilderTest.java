/*
 * Checks the bytes TlvCommandBuilder produces from a DataHolder read from JSON. The tertiary
 * section yields a 61 template, the secondary a second 61 template, and the primary a 62 template
 * with three tagged values. Output is compared as hex through MiscUtils.byteArrayToHex.
 */
package com.pelvinex.cbp.sdk;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.common.DataHolder;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;

import org.junit.Test;

public class TlvCommandBuilderTest {

    private static final String AID = "A0000000031010";

    @Test
    public void buildsSelectKeyAndPersonalizationTemplates() {
        DataHolder data = new Gson().fromJson("{"
                + "\"tertiary\":{\"aid\":\"" + AID + "\",\"tag9F6E\":\"\"},"
                + "\"secondary\":{\"aid\":\"" + AID + "\"},"
                + "\"primary\":{\"cryptogram\":\"0102030405060708\",\"atc\":\"0001\",\"unpredictableNumber\":\"11223344\"}"
                + "}", DataHolder.class);

        // The empty tag9F6E value adds nothing to the first template.
        byte[] cmd = new TlvCommandBuilder().buildCommand(data);

        // Template 61 09 holds 4F 07 and the 7-byte AID (2 + 7 = 9). Template 62 17 holds 9F26
        // with 8 bytes (11 bytes in all), 9F36 with 2 (5) and 9F37 with 4 (7), and 11 + 5 + 7 = 23
        // = 0x17.
        assertEquals("61094F07" + AID
                + "61094F07" + AID
                + "6217" + "9F26080102030405060708" + "9F36020001" + "9F370411223344",
                MiscUtils.byteArrayToHex(cmd));
    }

    @Test
    public void keyHeaderIsLeftOutWithoutSecondaryAid() {
        DataHolder data = new Gson().fromJson("{\"tertiary\":{\"aid\":\"" + AID + "\",\"tag9F7C\":\"AB\"}}",
                DataHolder.class);

        TlvCommandBuilder builder = new TlvCommandBuilder();

        // With no secondary section the key header is null rather than an empty array.
        assertEquals(null, builder.buildKeyHeader(data));
        // Tag 9F7C with one byte AB adds 4 bytes to the 9-byte AID entry, so the length becomes
        // 0x0D (13).
        assertEquals("610D4F07" + AID + "9F7C01AB", MiscUtils.byteArrayToHex(builder.buildSelectHeader(data)));
    }
}
