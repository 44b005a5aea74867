/*
 * Builds an MrzReader from three parts: a text recognizer set up from the Context's resources and
 * an OCR engine, a travel document type resolver, and a parser that routes each document type to
 * its own zone parser. The Context is used only while the recognizer is being built. Both
 * alphabets are loaded again on every create call, so each reader gets its own copies. A noop
 * reader can be made without any configuration.
 */
package com.bribetra.dot.document.mrz

import android.content.Context
import app.ocr.bridge.OcrEngine
import com.bribetra.dot.core.io.RawResourceReader
import com.bribetra.dot.documentcapture.DocumentImageRectifier
import com.bribetra.dot.documentcapture.DocumentMrzReader
import com.bribetra.dot.documentcapture.DocumentTextRecognizer
import com.bribetra.dot.documentcapture.MrzParser2
import com.bribetra.dot.documentcapture.MrzParserRouter
import com.bribetra.dot.documentcapture.MrzResourceLoader
import com.bribetra.dot.documentcapture.MrzTextRecognizer
import com.bribetra.dot.documentcapture.NoopMrzReader
import com.bribetra.dot.documentcapture.SamDocumentAdapter
import com.bribetra.dot.documentcapture.Td1ZoneParser
import com.bribetra.dot.documentcapture.Td2ZoneParser
import com.bribetra.dot.documentcapture.Td3ZoneParser
import com.bribetra.dot.documentcapture.TravelDocumentTypeResolver
import com.bribetra.dot.mrzparser.td1.DefaultTd1MrzParser
import com.bribetra.dot.mrzparser.td2.DefaultTd2MrzParser
import com.bribetra.dot.mrzparser.td3.DefaultTd3MrzParser

/**
 * MrzReaderFactory is used to create [MrzReader]
 */
object MrzReaderFactory{

    /**
     * create MrzReader instance according [MrzReaderConfiguration] provided as argument.
     *
     * @param configuration: [MrzReaderConfiguration]
     * @return new [MrzReader] instance
     */
    @JvmStatic
    fun create(configuration:MrzReaderConfiguration):MrzReader{
        return DocumentMrzReader(
            createMrzTextRecognizer(configuration.context),
            TravelDocumentTypeResolver(),
            createMrzParser(),
        )
    }

    /**
     * The map has one entry for each TravelDocumentType constant, so TD1, TD2 and TD3 each get a
     * zone parser wrapping that type's default parser.
     */
    private fun createMrzParser(): MrzParser2 = MrzParserRouter(
        mapOf(
            TravelDocumentType.TD1 to Td1ZoneParser(DefaultTd1MrzParser()),
            TravelDocumentType.TD2 to Td2ZoneParser(DefaultTd2MrzParser()),
            TravelDocumentType.TD3 to Td3ZoneParser(DefaultTd3MrzParser()),
        ),
    )

    private fun createMrzTextRecognizer(context: Context): MrzTextRecognizer {
        val resources = context.resources
        val resourceLoader = MrzResourceLoader(RawResourceReader(resources));
        // The feature and sequencer alphabets both come from raw resources through the same
        // loader.
        val featureModel = resourceLoader.loadFeaturesAlphabet()
        val sequencerModel = resourceLoader.loadSequencerAlphabet()
        val ocrEngine = OcrEngine.getInstance("samdocument")
        // This one adapter is passed to the rectifier and to the recognizer below, so
        // rectification and recognition run on the same engine.
        val samDocument = SamDocumentAdapter(ocrEngine);
        val documentImageRectifier = DocumentImageRectifier(samDocument)
        val mrzTextRecognizer = DocumentTextRecognizer(
            featureModel,
            sequencerModel,
            documentImageRectifier,
            samDocument,
        )
        return mrzTextRecognizer
    }

    /**
     * Create "noop" instance of MrzReader.
     *
     * @return [MrzReader] - noop instance
     */
    internal fun createNoopInstance(): MrzReader {
        // Takes no context or resources, so it can be created without a configuration.
        return  NoopMrzReader();
    }
}
