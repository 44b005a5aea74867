package com.samsung.accessory.safiletransfer.message;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.junit.Test;

public class MessageJsonTest {

    // The JSON keys are hidden strings, empty here: each message writes and reads its fields under "".
    @Test
    public void writtenMessageIsReadBack() throws JSONException {
        String json = new IntMessage(7).toJson().toString();
        IntPairResponse response = new IntPairResponse();
        response.parse(json);
        assertEquals(7, response.getFirst());
        assertEquals(7, response.getSecond());
    }

    @Test(expected = JSONException.class)
    public void malformedReplyFails() throws JSONException {
        new IntPairResponse().parse("{not json");
    }
}
