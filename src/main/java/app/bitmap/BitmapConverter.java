/*
 * Turns an ARGB_8888 bitmap into an RgbImage with three bytes per pixel, dropping each pixel's
 * fourth byte and reversing the order of the other three.
 */
package app.bitmap;

import android.graphics.Bitmap;

import image.buffer.RgbImage;
import strings.StringCipher;
import strings.StringUnmasker;

import java.nio.ByteBuffer;

public class BitmapConverter {

	public BitmapConverter() {
	}

	/**
	 * Converts an ARGB_8888 bitmap into packed 3-byte pixels, reordering the channels.
	 */
	public static RgbImage fromBitmap(Bitmap value) {
		try {
			// Any other config is rejected with a RuntimeException whose message includes both the
			// actual config and the required one.
			if (value.getConfig() != Bitmap.Config.ARGB_8888) {
				int key1;
				int key2;
				throw new RuntimeException(StringCipher.decode(72, 2,
						(key1 = StringCipher.key()) * 5 % key1 != 0 ? StringUnmasker.decode(105, 46, "") : "")
						+ value.getConfig()
						+ StringCipher.decode(118, 4,
								(key2 = StringCipher.key()) * 4 % key2 != 0 ? StringUnmasker.decode(70, 37, "") : "")
						+ Bitmap.Config.ARGB_8888);
			}
			ByteBuffer buffer = ByteBuffer.allocate(value.getByteCount());
			value.copyPixelsToBuffer(buffer);
			byte[] pixels = buffer.array();
			// Four input bytes per pixel become three, so a 2x2 bitmap's 16 bytes give 12.
			byte[] newPixels = new byte[(pixels.length / 4) * 3];
			for (int i = 0; i < pixels.length / 4; i++) {
				// Input offsets 2, 1, 0 map to output offsets 0, 1, 2.
				newPixels[i * 3] = pixels[i * 4 + 2];
				newPixels[i * 3 + 1] = pixels[i * 4 + 1];
				newPixels[i * 3 + 2] = pixels[i * 4 + 0];
			}

			return new RgbImage(value.getWidth(), value.getHeight(), newPixels);
		} catch (BitmapException le) {
			return null;
		}
	}

}
