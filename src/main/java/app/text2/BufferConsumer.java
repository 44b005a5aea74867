/*
 * Reads fixed-length chunks off the front of a shared StringBuffer, deleting each chunk as it is
 * read.
 */
package app.text2;

public class BufferConsumer {

    public StringBuffer buffer;

    public BufferConsumer(StringBuffer buffer) {
        this.buffer = buffer;
    }

    public String readChars(int numToRead, String separator) {
        try {
            char[] chars = new char[numToRead];
            // Asking for more characters than remain throws StringIndexOutOfBoundsException, which
            // the BufferException catch does not absorb.
            buffer.getChars(0, numToRead, chars, 0);
            buffer.delete(0, numToRead);
            return new String(chars);
        } catch (BufferException e) {
        }
        return null;
    }

    public StringBuffer getBuffer() {
        return this.buffer;
    }
}
