package app.text2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A command's fields read off the front of its buffer, each read taking its characters away. */
public class BufferConsumerTest {

    @Test
    public void readsFieldsInTurn() {
        BufferConsumer consumer = new BufferConsumer(new StringBuffer("1alice00042"));
        assertEquals("1", consumer.readChars(1, ""));
        assertEquals("alice", consumer.readChars(5, ""));
        assertEquals(42, Integer.parseInt(consumer.readChars(5, "")));
        assertEquals(0, consumer.getBuffer().length());
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void shortBufferFails() {
        new BufferConsumer(new StringBuffer("ab")).readChars(3, "");
    }
}
