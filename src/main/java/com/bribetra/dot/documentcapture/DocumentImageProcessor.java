/*
 * Declares the native image operations document capture uses: detecting a document quad,
 * extracting an MRZ contour with two loaded alphabets, enhancing, cropping to four corners and
 * analyzing an image. It extends SamAdapter, so implementations also carry that contract.
 */
package com.bribetra.dot.documentcapture;

import app.ocr.bridge.Contour;
import app.ocr.bridge.DetectionMode;
import app.ocr.bridge.ImageData;
import app.ocr.bridge.NativeBytes;
import app.ocr.bridge.Point2;
import app.ocr.bridge.ScoredQuad;
import image.Color2;
import image.Image2;
import image.Rectangle;

import com.bribetra.dot.image.SamAdapter;

import java.util.List;

/**
 * Adapter for access to functions from the native library.
 */
public interface DocumentImageProcessor extends SamAdapter {

    ScoredQuad detectDocument(Image2 image, DetectionMode header);

    Contour extractMrz(Image2 image, NativeBytes featuresAlphabet, ImageData sequencerAlphabet);

    Image2 enhanceImage(Image2 image, double strength);

    Image2 cropToCorners(Image2 image, List<Point2> corners, Rectangle targetSize);

    Color2 analyzeImage(Image2 image);
}
