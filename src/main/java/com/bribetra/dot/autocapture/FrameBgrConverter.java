/*
 * Converts a captured frame to a BGR RgbImage, choosing the path by the frame's sensor info. YUV
 * frames go through ConvertorYUV with the frame's size and rotation. JPEG frames are decoded to a
 * bitmap and then converted. Any other value throws RuntimeException.
 */
package com.bribetra.dot.autocapture;

import app.bitmap.BitmapConverter;

import com.bribetra.iface.ConvertorYUV;

import image.buffer.RgbImage;

public final class FrameBgrConverter {

    public static RgbImage convertToBgr(CapturedFrame capturedFrame)
    {
        int targetWidth = 0; int targetHeight = 0;

        switch (capturedFrame.getSensorInfo())
        {
            case YUV:
                ConvertorYUV convertorYUV = ConvertorYUV.getInstance();

                return convertorYUV.toBgrNV21(capturedFrame.getImageData(), capturedFrame.getImageSize().getWidth(), capturedFrame.getImageSize().getHeight(), capturedFrame.getRotation(), false);
            case JPEG:
                // The target size stays 0x0 unless the scale is below 0.5. For example, a 400x300
                // frame at scale 0.25 asks the decoder for 1600x1200.
                if(capturedFrame.getScaleTransform().doubleValue() < 0.5D) {
                    targetWidth = (int)(capturedFrame.getImageSize().getWidth() / capturedFrame.getScaleTransform().doubleValue());
                    targetHeight = (int)(capturedFrame.getImageSize().getHeight() / capturedFrame.getScaleTransform().doubleValue());
                }

                return BitmapConverter.fromBitmap(JpegDecoder.decode(capturedFrame.getImageData(), targetWidth, targetHeight));
        }

        throw new RuntimeException("Unsupported format: " + capturedFrame.getSensorInfo());
    }
}
