/*
 * Turns a text into a QrMatrix through ZXing's QRCodeWriter, with the error correction picked from
 * the given level, and reports any encoding fault as a QrWriterException.
 */
package app.qr;

import app.matrix.QrMatrix;
import app.strings.QrErrorLevel;
import app.strings.QrWriterException;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Encodes a text as a QR code (ZXing's QRCodeWriter) at its smallest size with the given error correction. */
public class QrEncoder {

    public QrMatrix encode(String text, QrErrorLevel level) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // ZXing's level is chosen by the first letter of the level's name, so a name starting with
        // "Q" selects ZXing's Q.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(level.name().substring(0, 1)));
        try {
            // A requested size of 0 by 0 lets ZXing render at the code's own size, one pixel per
            // module plus its quiet zone.
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
            return new QrMatrix(bits);
        } catch (WriterException | IllegalArgumentException e) {
            // Both ZXing faults and bad input, such as empty text, surface to callers as this one
            // exception.
            throw new QrWriterException();
        }
    }
}
