/*
 * Parses BER-TLV bytes into a tree. The constructor reads one tag and length with
 * ByteCodec.parseTlv and checks them against the data. It then copies the value of a primitive
 * node or recursively builds child nodes for a constructed one. findTag and findTagAtDepth search
 * the tree, the second limited by depth, and getValue exposes primitive values.
 */
package com.pelvinex.cbp.sdk.reader;

import java.util.Arrays;
import java.util.Vector;

public class TlvNode {

    public static final byte PRIMITIVE = (byte) 0x00;
    public static final byte CONSTRUCTED = (byte) 0x01;
    public static final byte FLAG_SET = (byte) 0x01;
    public static final byte FLAG_CLEAR = (byte) 0x00;

    /**
     * Stored as a short, so two-byte tags such as 0xBF0C are negative but still equal EmvTagCodes
     * constants cast the same way.
     */
    public short tag;
    /**
     * Length of the value only, without the tag and length header.
     */
    public short length;
    /**
     * Stays null for constructed nodes.
     */
    public byte[] value = null;
    public byte constructed = (byte) PRIMITIVE;
    /**
     * Stays null for primitive nodes, so callers must check before iterating.
     */
    public Vector<TlvNode> children = null;

    /**
     * offset is where the header starts, and end is the exclusive limit for scanning children.
     * Null data, an offset outside the array or a failed bounds check throws
     * IllegalArgumentException.
     */
    public TlvNode(byte[] data, short offset, short end) {
        short tagLengthSize;
        short[] tagLength = new short[2];

        if (data == null || offset < 0 || offset >= data.length) {
            throw new IllegalArgumentException();
        }

        tagLengthSize = new ByteCodec().parseTlv(data,
                offset,
                tagLength);

        checkBounds(data, offset, tagLengthSize, tagLength[1]);

        this.tag = tagLength[0];
        this.length = tagLength[1];
        // For a one-byte tag the high byte is 0, so the tag itself stands in as the first tag
        // byte.
        short highByte = (short) (this.tag >> 8 & 0xFF);

        if (highByte == 0) {
            highByte = this.tag;
        }

        // Bit 0x20 of the first tag byte marks constructed data. 0x6F & 0x20 is nonzero, so it is
        // constructed; 0x84 & 0x20 is 0, so it is primitive; 0xBF0C tests 0xBF, which has the bit
        // set.
        if ((1 << 5 & highByte) > 0) {
            /* Constructed data: split the value into child nodes. */
            constructed = CONSTRUCTED;
            children = new Vector<TlvNode>();

            for (int pos = offset + tagLengthSize; (short) pos < end;) {

                if (pos < 0 || pos >= data.length) {
                    throw new IllegalArgumentException();
                }

                tagLengthSize = new ByteCodec().parseTlv(
                        data,
                        (short) pos,
                        tagLength);

                checkBounds(data, pos, tagLengthSize, tagLength[1]);

                TlvNode child = new TlvNode(data,
                        (short) pos,
                        (short) (pos + tagLength[1]));

                children.add(child);
                // Skips the header and value to reach the next sibling; a child at 10 with a
                // 2-byte header and length 7 moves pos to 19.
                pos = (short) (pos + tagLength[1]) + tagLengthSize;
            }
        } else {
		/* For primitive types, we just take the entire value
		   as one blob */
            short dataOffset = (short) (offset + tagLengthSize);
            // copyOfRange gives the node its own copy of the value bytes.
            this.value = Arrays.copyOfRange(data,
                    dataOffset,
                    tagLength[1] + dataOffset);

        }
    }

    /**
     * Rejects a non-positive header size, a negative length, or a header plus value that runs past
     * the data or past Short.MAX_VALUE, the limit of the short offsets used here. For example,
     * offset 10, header 2 and length 20 over 30 bytes gives 32 > 30 and throws.
     */
    private static void checkBounds(byte[] data, int offset, short headerSize, short valueLength) {
        if (headerSize <= 0 || valueLength < 0
                || offset + headerSize + valueLength > data.length
                || offset + headerSize + valueLength > Short.MAX_VALUE) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * depth counts how many levels below this node may be searched; depth 0 checks only this node.
     * Returns null when nothing matches or when this node is primitive and does not match.
     */
    public TlvNode findTagAtDepth(short tag, int depth) {
        TlvNode node = null;

        try {
            if (this.tag == tag) {
                node = (this);
            }
            else if (constructed == CONSTRUCTED && depth > 0) {

                /* Search children. */
                for (TlvNode child : children) {
                    node = (child.findTagAtDepth(tag, depth - 1));

                    if (node != null) {
                        return child;
                    }
                }

                /* no node. */
                node = null;
            }
        } catch(TlvNodeException suchThrow) {
            /* STFU */
        }

        return node;
    }

    /**
     * Same search as findTagAtDepth but with no depth limit.
     */
    public TlvNode findTag(short tag) {
        TlvNode node = null;

        try {
            if (this.tag == tag) {
                node = this;
            }
            else if (constructed == CONSTRUCTED) {

                /* Search children. */
                for (TlvNode child : children) {
                    node = child.findTag(tag);

                    if (node != null) {
                        return child;
                    }
                }

                /* no node. */
                node = null;
            }
        } catch(TlvNodeException suchThrow) {
            /* STFU */
        }

        return node;
    }

    /**
     * Returns the stored array itself rather than a copy, or null for a constructed node.
     */
    public byte[] getValue() {
        byte[] array = null;

        try {
            if (value != null) {
                array = value;
            }
        } catch (TlvNodeException suchThrow) {
            /* STFU */
        }

        return array;
    }

}
