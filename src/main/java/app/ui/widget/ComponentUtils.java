/*
 * Builds Android NinePatch objects from a bitmap plus stretch divisions and padding, and maps int
 * flag values to strings. createNinePatch passes the divisions and padding to buildChunkBuffer and
 * hands the resulting backing array to the NinePatch constructor. Each method returns null when
 * NinePatchException is caught.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.NinePatch;

import codec.StringDecoderB;
import text.StringDecoder;
import text.StringTableA;
import app.strings.StringHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ComponentUtils
{
	public static NinePatch createNinePatch(Bitmap bitmap, int xDivs[], int yDivs[], int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, String srcName)
	{
		try
		{
			ByteBuffer chunk = buildChunkBuffer(xDivs, yDivs, paddingLeft, paddingTop, paddingRight, paddingBottom);
			return new NinePatch(bitmap, chunk.array(), srcName);
		} catch (NinePatchException ex)
		{
			return null;
		}
	}

	public static ByteBuffer buildChunkBuffer(int xDivs[], int yDivs[], int paddingLeft, int paddingTop, int paddingRight, int paddingBottom)
	{
		try
		{
			// The size is a 32-byte header plus 4 bytes per division and 4 per region, so 2 x-divs
			// and 2 y-divs give 32 + 16 + 36 = 84 bytes; every int below is written in native byte
			// order.
			ByteBuffer chunk = ByteBuffer.allocate((xDivs.length + yDivs.length) * 4 + ((xDivs.length + 1) * (yDivs.length + 1)) * 4 + 32).order(ByteOrder.nativeOrder());

			chunk.put((byte) 1);
			// The counts are cast to byte, so only values up to 255 survive; the region count is
			// (xDivs + 1) * (yDivs + 1).
			chunk.put((byte) xDivs.length);
			chunk.put((byte) yDivs.length);
			chunk.put((byte) ((xDivs.length + 1) * (yDivs.length + 1)));

			chunk.putInt(0);
			chunk.putInt(0);

			chunk.putInt(paddingLeft);
			chunk.putInt(paddingTop);
			chunk.putInt(paddingRight);
			chunk.putInt(paddingBottom);

			chunk.putInt(0);

			for (int i : xDivs)
			{
				chunk.putInt(i);
			}
			for (int i : yDivs)
			{
				chunk.putInt(i);
			}

			// One int per region, each set to 1, fills the buffer exactly to its allocated end.
			for (int i = 0; i < ((xDivs.length + 1) * (yDivs.length + 1)); i += 1)
			{
				chunk.putInt(1);
			}

			return chunk;
		} catch (NinePatchException ex)
		{
			return null;
		}
	}

	/**
	 * Picks a branch for flag 0, Integer.MIN_VALUE, 1073741824 (bit 30) or any other value; each
	 * branch calls StringDecoderB.decode with its own fixed arguments.
	 */
	public static String flagName(int flag)
	{
		try
		{
			if (flag == 0)
			{
				int ai = StringDecoderB.key();
				return StringDecoderB.decode(ai * 5 % ai != 0 ? StringDecoderB.decode("", 3, 78) : "", 4, 41);
			} else
			if (flag == Integer.MIN_VALUE)
			{
				int ai = StringDecoderB.key();
				return StringDecoderB.decode(ai * 5 % ai == 0 ? "" : StringDecoder.decode("", 119, 119), 2, 35);
			} else
			if (flag == 1073741824)
			{
				int ai = StringDecoderB.key();
				return StringDecoderB.decode(ai * 4 % ai == 0 ? "" : StringTableA.decode(114, 57, ""), 5, 2);
			} else
			{
				int ai = StringDecoderB.key();
				return StringDecoderB.decode(ai * 4 % ai == 0 ? "" : StringHelper.transform("", 8), 4, 117);
			}
		} catch (NinePatchException ex)
		{
			return null;
		}
	}
}
