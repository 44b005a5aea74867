/*
 * Reads the two MRZ alphabet raw resources through the reader and wraps the bytes in the types
 * DocumentImageProcessor.extractMrz takes: NativeBytes for features, ImageData for the sequencer.
 * Each call reads the resource again.
 */
package com.bribetra.dot.documentcapture;

import app.ocr.bridge.ImageData;
import app.ocr.bridge.NativeBytes;

import com.bribetra.dot.core.io.RawResourceReader;
import com.bribetra.dot.core.io.ResourceReader;
import com.bribetra.dot.document.R;

/**
 * Loading resources required for the MRZ detector.
 */
public final class MrzResourceLoader {

    public final ResourceReader resourceReader;

    public MrzResourceLoader(RawResourceReader resourceReader) {
        this.resourceReader = resourceReader;
    }

    public final NativeBytes loadFeaturesAlphabet() {
        return NativeBytes.of(resourceReader.read(R.raw.features_mrz_alphabet_mrz));
    }

    public final ImageData loadSequencerAlphabet() {
        return ImageData.of(resourceReader.read(R.raw.sequencer_mrz_wild_alphabet_mrz));
    }

}
