/*
 * Base type for raw image pixel storage that keeps the width, the height, the byte array and two
 * optional integer fields. Subclasses only supply the channel count. The full constructor stores
 * the fields and then rejects data shorter than width times height, with a message that gives the
 * expected and the actual sizes.
 */
package image.buffer;

public abstract class ImageBuffer {

    public final int width;
    public final int height;
    public final byte[] data;

    /**
     * These two fields are nullable, public and non-final, so callers can set them after
     * construction; the three-argument constructor leaves both null.
     */
    public Integer extraFirst;
    public Integer extraSecond;

    public ImageBuffer(int width, int height, byte[] data) {
        this(width, height, data, null, null);
    }

    public ImageBuffer(int width, int height, byte[] data, Integer extraFirst, Integer extraSecond) {
        this.width = width;
        this.height = height;
        // The array is kept by reference, so pixel changes made through data are shared with
        // whoever supplied it.
        this.data = data;

        // The product uses int arithmetic; for example 640 by 480 gives 307200.
        int expectedSize = width * height;

        // Only arrays that are too short are rejected; for a 4 by 3 image, arrays of 12 or 48
        // bytes pass while an 11-byte array throws.
        if(data.length < expectedSize) {
            int seed1;
            int seed2;
            throw new IllegalArgumentException(stringtables.StringTable.decode(2, 54,
                    (seed1 = stringtables.StringTable.seed()) * 5 % seed1 == 0 ? "" : stringdecoders.StringUnpacker.decode("", 10, 28)) + expectedSize + stringtables.StringTable.decode(1,
                    60, (seed2 = stringtables.StringTable.seed()) * 2 % seed2 == 0 ? "" : stringdecoders.StringUnpacker.decode("", 15, 34)) + data.length);
        }

        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
    }

    public abstract int channels();

    @Override
    public String toString() {
        try {
            int seed1;
            int seed2;
            int seed3;
            int seed4;
            int seed5;
            // The output gives width, height, data length and the two extra fields in that order;
            // a null extra field appears as the text null.
            return stringtables.StringPool.decode(126, 1, (seed1 = stringtables.StringPool.seed()) * 2 % seed1 == 0 ? "" : stringdecoders.StringResolver.decode(39, "")) + width + stringtables.StringPool.decode(21, 2, (seed2 = stringtables.StringPool.seed()) * 3 % seed2 == 0 ? "" : stringdecoders.NumberDecoder.decode("", 57)) + height + stringtables.StringPool.decode(43, 1, (seed3 = stringtables.StringPool.seed()) * 4 % seed3 == 0 ? "" : app.strings.StringHelper.decode("", 73)) + data.length + stringtables.StringPool.decode(41, 5, (seed4 = stringtables.StringPool.seed()) * 4 % seed4 == 0 ? "" : stringdecoders.NumberDecoder.decode("", 6)) + extraFirst + stringtables.StringPool.decode(100, 3, (seed5 = stringtables.StringPool.seed()) * 4 % seed5 == 0 ? "" : stringdecoders.NumberDecoder.decode("", 100)) + extraSecond + '}';
        } catch (ImageException ex) {
            return null;
        }
    }
}
