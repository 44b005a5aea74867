/*
 * Turns NV21 YUV frames into BGR images through the native library, optionally rotated and
 * mirrored. One lazily created instance is shared, and the YuvImage overload unpacks the frame's
 * bytes and size for the byte-array overload.
 */
package com.bribetra.iface;

import android.graphics.YuvImage;

import com.sun.jna.ptr.IntByReference;

import image.buffer.RgbImage;

public class ConvertorYUV {
	public static ConvertorYUV instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static ConvertorYUV getInstance() {
		try {
			if (instance == null) {
				instance = new ConvertorYUV();
			}
			return instance;
		} catch (ConvertorYUVException exception) {
			return null;
		}
	}

	public RgbImage toBgrNV21(YuvImage frame, int orientation, boolean mirrored) {
		try {

			return toBgrNV21(frame.getYuvData(), frame.getWidth(),
					frame.getHeight(), orientation, mirrored);

		} catch (ConvertorYUVException exception) {
			return null;
		}
	}

	public RgbImage toBgrNV21(byte[] rawData, int srcWidth, int srcHeight,
			int orientation, boolean mirrored) {
		try {

			IntByReference widthNative = new IntByReference();
			IntByReference heightNative = new IntByReference();
			// Sized at three bytes per source pixel; the image's dimensions come from what the
			// native call writes back, not from srcWidth and srcHeight.
			byte[] bgrData = new byte[srcWidth * srcHeight * 3];

			// The boolean mirrored flag is passed to native code as 1 or 0.
			IFaceException
					.check(IFace
							.getIFaceLib()
							.IFACE_ConvertYUV2BGR_NV21(rawData, srcWidth,
									srcHeight, orientation, mirrored ? 1 : 0,
									bgrData, widthNative, heightNative));

			return new RgbImage(widthNative.getValue(), heightNative.getValue(), bgrData);

		} catch (ConvertorYUVException exception) {
			return null;
		}
	}
}
