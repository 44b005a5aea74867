/*
 * Turns raw keystroke text into a formatted decimal value and works out where the cursor should
 * land. The intermediate form carries a count of fraction digits alongside the digits themselves.
 * applyEdit sends the request to buildEditResult while editing or to buildPlainResult otherwise;
 * both run formatDecimals, which splits that form apart, places the separator and renders the
 * number with decimalFormat. The edit path first cleans input with sanitizeInput, or with
 * sanitizeFixedInput in fixed-point mode, then positions the cursor by comparing the new text with
 * lastResult. setRules must run before any edit, because it fills replacements and calls
 * applyOptions, which sets digit limits, separators and decimalFormat.
 */
package app.parse;

import m0.b.parser.ExpressionParser;
import app.parse.api.FormatterApi;
import app.prefs.ServiceRegistry;
import app.text.IntParser;
import text.number.LenientNumbers;
import textcipher.NumberDecoder;
import textcipher.StringDecoderB;
import textcipher.StringDecoderE;
import textcodec.StringDecoder;
import textcodec.StringTableA;
import textcodec.StringTableG;
import textcodec.StringTableJ;
import textcodec.StringTableM;
import textkey.KeyedDecoder;
import texttable.StringTableGA;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class NumericInputFilter implements FormatterApi {

    /**
     * Output of the last successful applyEdit. The sanitizers and the cursor routines compare new
     * text with its formattedText; it stays unchanged when applyEdit returns null.
     */
    public FormatResult lastResult;
    /**
     * Raised when the value is empty or rounds to zero; cleared at the start of each applyEdit and
     * copied into FormatResult.zero.
     */
    public boolean zeroValue;
    /**
     * integerDigits caps the digits before the separator (at most 10) and decimalDigits those
     * after it (at most 9); applyOptions sets both, and their sum is the length that marks a
     * result full.
     */
    public int integerDigits;
    public int decimalDigits;
    public boolean allowNegative;
    /**
     * Selects the fixed-point sanitizer and cursor routine; applyOptions only turns it on when
     * decimalDigits is above zero.
     */
    public boolean fixedPoint;
    /**
     * Lower-cased option keys mapped to their values, rebuilt by setRules and read by applyOptions
     * and lookupReplacement.
     */
    public Map<String, String> replacements;
    public String decimalSeparator;
    public String groupingSeparator;
    /**
     * Built by applyOptions from the configured separators; formatNumber and formatDecimals depend
     * on it, so calls made before applyOptions reach a null field.
     */
    public DecimalFormat decimalFormat;


    @Override
    public FormatterKind getKind() {
        return FormatterKind.DECIMAL;
    }

    @Override
    public int getMaxLength() {
        // -1 means no length limit. computeCursorPositionFixed also returns this value from one
        // branch, where its final -1 check turns it into the text end.
        return -1;
    }

    /**
     * Clears zeroValue on every call so a zero flag from the previous edit never carries over.
     * lastResult is replaced only when a result is built; an InputFormatException yields null and
     * keeps the old lastResult.
     */
    @Override
    public FormatResult applyEdit(EditState req) {
        try {
            zeroValue = false;
            FormatResult result;

            if (req.editing) {
                result = buildEditResult(req);
            } else {
                result = buildPlainResult(req.rawText);
            }

            lastResult = result;
            return result;
        } catch (InputFormatException e) {
            return null;
        }

    }

    /* ================= TEXT BUILDERS ================= */

    public final FormatResult buildEditResult(EditState req) {
        // Sanitizes, then formats, then places the cursor. Cursor placement runs last because it
        // compares res.formattedText with lastResult, which at this point still holds the previous
        // edit.
        try {
            FormatResult res = new FormatResult();

            // Null or empty text counts as zero and becomes an empty string, so the sanitizers and
            // the cursor arithmetic can read its length.
            if (req.text == null || req.text.isEmpty()) {
                req.text = "";
                zeroValue = true;
            }

            // Both sanitizers put decimalDigits ahead of the digits, and formatDecimals reads that
            // count back as parts[0].
            String sanitized = fixedPoint
                    ? sanitizeFixedInput(req.text, req.cursor)
                    : sanitizeInput(req.text, req.cursor);

            res.sanitizedText = sanitized;

            String formatted = formatDecimals(sanitized);
            res.formattedText = formatted;

            res.zero = zeroValue;
            res.valid = true;

            // FULL: the stripped text length must equal integerDigits + decimalDigits
            int key = StringDecoder.seed();
            // Counts the characters of the formatted text that remain after those matched by the
            // decoded pattern are removed. The result is full when that count equals integerDigits
            // + decimalDigits, which is 12 with the defaults of 10 and 2.
            int rawLength = formatted.replaceAll(
                    StringDecoder.decode(key * 2 % key != 0 ? StringDecoderE.decode("", 110, 47) : "", 12, 5), ""
            ).length();
            res.full = (rawLength == integerDigits + decimalDigits);

            res.cursorPosition = fixedPoint
                    ? computeCursorPositionFixed(req, res)
                    : computeCursorPosition(req, res);

            // Keeps the cursor before any suffix. With the 0 returned by getSuffixLength here,
            // this only caps the cursor at the text length; an overriding getSuffixLength moves
            // the cap left.
            if (res.cursorPosition > res.formattedText.length() - getSuffixLength()) {
                res.cursorPosition = res.formattedText.length()
                        - getSuffixLength();
            }

            return res;
        } catch (InputFormatException e) {
            return null;
        }
    }

    public final FormatResult buildPlainResult(String raw) {
        // Builds a non-editing result from stored text. No sanitizer runs, so raw must already be
        // in the count-and-digits form that formatDecimals expects, and the cursor goes to the
        // end.
        try {
            if (raw == null) {
                raw = "";
            }


            FormatResult res = new FormatResult();

            String formatted = formatDecimals(raw);
            res.formattedText = formatted;
            // When formatting produced nothing, a zero sanitized value is synthesized. A format
            // pattern is assembled from a decoded piece and decimalDigits + 1 (3 for two
            // decimals), 0 is formatted into it behind the count, and the display text becomes
            // formatNumber(0.0).
            if (formatted == null || formatted.isEmpty()) {
                int key = NumberDecoder.seed();
                StringBuilder editTextBuilder =
                        new StringBuilder()
                                .append(NumberDecoder.decode(3,
                                        key * 3 % key != 0 ? StringTableJ.decode("", 115, 69) : ""))
                                .append(decimalDigits + 1)
                                .append("");
                res.sanitizedText = decimalDigits +
                        ""
                        + String.format(editTextBuilder.toString(), 0);

                res.formattedText = formatNumber(0.0);
            } else {
                res.sanitizedText = raw;
            }

            res.zero = zeroValue;
            res.valid = true;

            // Compares the sanitized length, which includes the leading count, with integerDigits
            // + decimalDigits.
            res.full =
                    (res.sanitizedText.length()
                            == integerDigits + decimalDigits);

            res.cursorPosition =
                    res.formattedText.length();

            return res;
        } catch (InputFormatException e) {
            return null;
        }

    }

    /* ================= SANITIZE PIPELINE ================= */

    public final String sanitizeInput(String raw, int cursor) {

        // Non-fixed cleanup. It reduces the edit to a run of kept characters, keeps at most
        // integerDigits + decimalDigits of them and prefixes decimalDigits; an
        // InputFormatException yields null.
        if (raw == null) {
            raw = "";
        }

        try {
            // The previous formatted text is the baseline for spotting an insertion that made the
            // text longer than before.
            String oldSanitized = lastResult != null
                    && lastResult.formattedText != null
                    ? lastResult.formattedText
                    : "";


            String raw2 = raw;
            // Among other checks: if the text grew, has the separator at index 1 and the cursor is
            // not at the end, the tail is cut back to the previous length. For example, previous
            // "0.00" and text "0.500" with cursor 3 becomes "0.50", keeping the typed 5 and
            // dropping the last 0.
            if (raw.startsWith("")
                    && raw.length() > oldSanitized.length()
                    && raw.length() > 1
                    && String.valueOf(raw.charAt(1)).equals(
                    decimalSeparator)
                    && raw.length() != cursor
            ) {
                raw2 = raw.substring(0, raw.length() - (raw.length()
                        - oldSanitized.length()));
            }
            int key = StringTableA.seed();
            // Removes the characters matched by a decoded pattern joined with the quoted
            // separator.
            String output = raw2.replaceAll(
                    StringTableA.decode(4, 9, key * 3 % key != 0 ? StringTableG.decode(27, 61, "") : "")
                            + Pattern.quote(decimalSeparator) + "",
                    "");


            int key2 = StringTableA.seed();
            // A second decoded pattern is applied, then every literal separator is deleted, so
            // only the run of kept characters remains.
            String result = output.replaceAll(
                            StringTableA.decode(5, 28, key2 * 2 % key2 != 0 ? StringTableA.decode(33, 70, "") : ""),
                            "")
                    .replaceAll(
                            Pattern.quote(decimalSeparator),
                            ""
                    );

            /* ===== TRUNCATE EXCESS DIGITS ===== */

            if (result.length() > integerDigits + decimalDigits) {
                // Excess is trimmed from the right: with the defaults, a 13-character run keeps
                // its first 12.
                result = result.substring(0, integerDigits + decimalDigits);
            }
            StringBuilder str = new StringBuilder();
            // When there are too few characters to fill the fraction, a format pattern is built
            // from a decoded piece and the count decimalDigits + 1 - length, and String.format
            // inserts 0 with it ahead of the digits. For example, two decimals and the digits "5"
            // give a count of 2.
            if (result.length() < decimalDigits || (result.length() == 0 && decimalDigits == 0)) {
                int key3 = StringTableA.seed();
                str.append(StringTableA.decode(4, 97, key3 * 2 % key3 == 0 ? "" : StringTableGA.decode(58, "")));
                str.append(decimalDigits + 1 - result.length());
                str.append("");
            }


            return decimalDigits + "" + String.format(str.toString(), 0) + result;
        } catch (InputFormatException e) {
            return null;
        }

    }


    public final String sanitizeFixedInput(String raw, int cursor) {

        // Fixed-point cleanup. It keeps the integer and fraction parts apart instead of running
        // them together, caps each part on its own and pads the fraction, then returns
        // decimalDigits followed by both parts. Any InputFormatException falls through to the null
        // return.
        if (raw == null) {
            raw = "";
        }

        String rawre = raw;
        try {
            String oldFormatted = lastResult != null
                    && lastResult.formattedText != null
                    ? lastResult.formattedText
                    : "";
            // Same growth check as in sanitizeInput: an insertion right after a leading character
            // and separator cuts the text back to the previous length.
            if (raw.startsWith("")
                    && raw.length() > oldFormatted.length()
                    && raw.length() > 1
                    && String.valueOf(raw.charAt(1)).equals(
                    decimalSeparator)
                    && raw.length() != cursor
            ) {
                rawre = raw.substring(0, raw.length() - (raw.length()
                        - oldFormatted.length()));
            }

            // If the character just left of the cursor is a separator and the split yields three
            // or more pieces, that character is deleted, so a second typed separator is dropped.
            // Because split discards trailing empty pieces, "1.2." gives two pieces and is left
            // alone, while "1..2" with the cursor at 3 gives three pieces and becomes "1.2".
            if (cursor >= 1 && rawre.length() >= cursor) {
                String newd1 = String.valueOf(rawre.charAt(cursor - 1));
                if (newd1.equals(decimalSeparator)
                        && ((rawre.split(
                        quotedDecimalSeparator()).length - 1) > 1)
                ) {
                    StringBuilder rbr = new StringBuilder(rawre);
                    rbr.deleteCharAt(cursor - 1);
                    rawre = rbr.toString();
                }
            }


            // Index of the first separator, or -1 when there is none; used below to recognise a
            // run with no separator at all.
            int indexPoint = rawre.indexOf(decimalSeparator);

            String int1 = "";
            String frac1 = "";

            String[] parts = rawre.split(quotedDecimalSeparator());

            // The integer part is cleaned by two decoded patterns in turn.
            if (parts.length > 0) {
                int key = StringDecoderE.seed();
                int1 = parts[0].replaceAll(
                        StringDecoderE.decode(key * 3 % key == 0 ? "" : StringTableJ.decode("", 83, 62), 3, 63), "");
                int key2 = StringDecoderE.seed();
                int1 = int1.replaceAll(
                        StringDecoderE.decode(key2 * 5 % key2 == 0 ? "" : StringDecoderB.decode("", 17), 4, 115), "");
                if (int1.isEmpty()) {
                    int1 = "";
                }
            }
            // When the text is longer than 2 characters, has no separator and has more than
            // decimalDigits integer characters, the last decimalDigits of them are dropped. For
            // example, two decimals and "12345" leave the integer part as "123".
            if (rawre.length() > 2) {
                boolean intOnly = !int1.isEmpty();

                if (intOnly) {
                    if (int1.length() > decimalDigits
                            && indexPoint < 0) {
                        int1 = int1.substring(0,
                                int1.length() - decimalDigits);
                    }
                }
            }
            if (parts.length > 1) {
                int key3 = StringDecoderE.seed();
                frac1 = parts[1].replaceAll(
                        StringDecoderE.decode(key3 * 4 % key3 == 0 ? "" : StringTableA.decode(40, 14, ""), 5, 45), "");
            }

            // Each part is capped on its own, keeping its leftmost characters, so an overlong
            // integer part never spills into the fraction; three decimals turn the fraction
            // "12345" into "123".
            int1 = int1.length() > integerDigits ? int1.substring(0, integerDigits) : int1;
            frac1 = frac1.length() > decimalDigits ? frac1.substring(0, decimalDigits) : frac1;

            frac1 = IntParser.padRight(frac1, decimalDigits, '0');

            return decimalDigits + "" + int1 + frac1;
        } catch (InputFormatException ept) {

        }
        return null;
    }

    public final String formatDecimals(final String input) {
        // Decodes the count-and-digits form into display text; the count says how many trailing
        // digits belong to the fraction. It returns an empty string, and raises zeroValue, when
        // the split does not give exactly two pieces, the count is unusable or decimalFormat
        // cannot parse the joined text.
        String result = "";
        String data = input;
        if (data == null) {
            data = "";
        }

        // parts[0] holds the decimal count, parts[1] the digits
        int key = StringDecoder.seed();
        String[] parts = data.split(StringDecoder.decode(key * 3 % key == 0 ? "" : StringTableJ.decode("", 25, 44), 32, 2));
        if (parts.length == 2) {

            StringBuffer _int = new StringBuffer(parts[0]);
            StringBuffer _dec = new StringBuffer(parts[1]);
            int intValue = LenientNumbers.parseInt(_int);
            if (intValue != Double.MIN_VALUE) {
                double _value = Double.MIN_VALUE;

                // mid is where the separator goes, counted from the left. For example, count 2 and
                // the digits "12345" give mid 3 and "123", separator, "45", which parses to
                // 123.45.
                int mid = _dec.length() - intValue;

                // When there are fewer digits than the count, an insertion at the front is
                // attempted for each missing position and the separator then goes at index 0.
                if (mid < 0) {
                    int neg = (-1) * mid;
                    for (int i = 0; i < neg; i++) {
                        _dec.insert(0, "");
                    }
                    mid = 0;
                }
                String withSeparator = _dec.insert(mid, decimalSeparator).toString();

                try {
                    Number numberValue = decimalFormat.parse(withSeparator);
                    if (numberValue != null) {
                        _value = numberValue.doubleValue();
                    }
                } catch (ParseException pe) {
                    int key2 = StringDecoder.seed();
                    StringDecoder.decode(key2 * 4 % key2 != 0 ? StringTableG.decode(90, 43, "") : "", 86, 4);
                    int key3 = StringDecoder.seed();
                    StringDecoder.decode(key3 * 5 % key3 == 0 ? "" : StringTableM.decode(59, 90, ""), 93, 3);
                    _value = Double.MIN_VALUE;
                }
                // A parse failure leaves the value at Double.MIN_VALUE, which skips formatting and
                // leaves the result empty.
                if (_value != Double.MIN_VALUE) {
                    // Rounds half-up to exactly count decimal places before formatting, so 1.005
                    // with a count of 2 becomes 1.01.
                    BigDecimal bd = BigDecimal.valueOf(_value)
                            .setScale(intValue, RoundingMode.HALF_UP);
                    // Zero detection here runs only outside fixed-point mode and never clears a
                    // flag already raised earlier in the call.
                    if (!zeroValue && !fixedPoint) {
                        zeroValue = bd.doubleValue() == 0.0;
                    }
                    result = formatNumber(bd.doubleValue());
                }


            }
        }
        // A null or empty result also counts as zero, so a failed format still reports zeroValue.
        zeroValue = zeroValue || result == null || result.isEmpty();
        return result;
    }

    public String formatNumber(double data) {
        try {
            // Separators and fraction digits follow what applyOptions configured in decimalFormat.
            return decimalFormat.format(data);
        } catch (InputFormatException e) {
            return null;
        }
    }



    public final String quotedDecimalSeparator() {
        try {
            // Quoting makes the separator match literally in split and replaceAll; unquoted, a
            // separator such as "." would match any character.
            return Pattern.quote(decimalSeparator);
        } catch (InputFormatException e) {
            return null;
        }
    }

    /* ================= CURSOR ================= */

    public final int computeCursorPosition(EditState req, FormatResult res) {
        // Non-fixed cursor placement. It compares the length of the new formatted text with that
        // of lastResult, and with the raw text the user edited, then shifts req.cursor by the
        // change. Without a previous result, or when either text is empty, the cursor goes to the
        // end.
        try {
            int newCursor = -1;

            if (lastResult != null
                    && lastResult.formattedText.length() > 0
                    && res.formattedText.length() > 0) {

                // Per-character copies let the branches below inspect single characters around the
                // cursor.
                String[] ons = new String[lastResult.formattedText.length()];
                String[] nns = new String[res.formattedText.length()];

                for (int i = 0; i < lastResult.formattedText.length(); i++) {
                    ons[i] = String.valueOf(lastResult.formattedText.charAt(i));
                }

                for (int i = 0; i < res.formattedText.length(); i++) {
                    nns[i] = String.valueOf(res.formattedText.charAt(i));
                }
                int diff = res.formattedText.length()
                        - lastResult.formattedText.length();
                // For text of unchanged length, a cursor at or past the end minus the suffix stays
                // at the end. Outside fixed-point mode, a cursor just after a separator or
                // grouping mark steps back one; otherwise the leading-separator cases or the plain
                // cursor apply.
                if (diff == 0) {
                    if (req.cursor
                            >= (req.text.length()
                            - getSuffixLength())) {

                        newCursor = res.formattedText.length()
                                - getSuffixLength();

                    } else if (nns.length > 1 && nns[0].equals("")
                            && nns[1].equals(decimalSeparator)) {


                        newCursor = req.cursor;

                    } else if (ons[0].equals("") && req.cursor <= res.formattedText.length()
                            && req.cursor > 0 && nns[req.cursor - 1].equals(decimalSeparator)) {


                        newCursor = req.cursor - (req.text.length() - nns.length);
                    } else if (req.cursor > 1 && (nns[req.cursor - 1].equals(decimalSeparator)
                            || nns[req.cursor - 1].equals(groupingSeparator))) {

                        if (fixedPoint) {
                            newCursor = req.text.length() - nns.length + req.cursor;
                        } else {
                            newCursor = req.cursor - 1;
                        }
                    } else {
                        newCursor = req.cursor;
                    }

                } else if (diff > 0) {
                    // For text that grew, the cursor moves right by the growth over the raw text.
                    // For example, raw "1234.00" with the cursor at 2 formats to "1,234.00"; 2 + 8
                    // - 7 = 3, which lands after "1,2". A cursor landing right after a separator
                    // or grouping mark steps back one.
                    if (req.cursor != req.text.length()) {
                        newCursor = req.cursor
                                + res.formattedText.length()
                                - req.text.length();
                        if (newCursor > 0 && (nns[newCursor - 1].startsWith(decimalSeparator) || nns[newCursor - 1].startsWith(groupingSeparator))) {
                            newCursor = newCursor - 1;
                        }
                    } else {
                        newCursor = res.formattedText.length();

                    }
                } else {
                    // For text that shrank, the cursor moves left by the shrinkage but never below
                    // 0; a cursor at the raw text end goes to the new end.
                    if (req.cursor != req.text.length()) {
                        newCursor = Math.max(
                                req.cursor
                                        - (req.text.length()
                                        - res.formattedText.length()),
                                0
                        );

                    } else {
                        newCursor = res.formattedText.length();
                    }
                }
            }


            // -1 means no branch chose a position, so the cursor goes to the end.
            if (newCursor == -1) {
                newCursor = res.formattedText.length();
            }

            return newCursor;
        } catch (InputFormatException e) {
            return 0;
        }


    }

    public final int computeCursorPositionFixed(EditState req, FormatResult res) {
        // Fixed-point variant of computeCursorPosition that also takes getPrefixLength and the
        // separator index posd into account. With no previous result, a single-character text puts
        // the cursor just after the prefix and that character.
        try {
            int newCursor = -1;

            if (lastResult != null
                    && lastResult.formattedText.length() > 0
                    && res.formattedText.length() > 0) {

                String[] ons = new String[lastResult.formattedText.length()];
                String[] nns = new String[res.formattedText.length()];

                for (int i = 0; i < lastResult.formattedText.length(); i++) {
                    ons[i] = String.valueOf(lastResult.formattedText.charAt(i));
                }

                for (int i = 0; i < res.formattedText.length(); i++) {
                    nns[i] = String.valueOf(res.formattedText.charAt(i));
                }
                int diff = res.formattedText.length()
                        - lastResult.formattedText.length();
                int posd = res.formattedText.indexOf(decimalSeparator);
                if (diff == 0) {
                    // A single character typed with the cursor at its end goes after the prefix
                    // plus that character when a prefix exists. Otherwise it stays in place, as
                    // does a cursor at the end of text shorter than the result when it lies past
                    // the separator.
                    if (req.cursor == req.text.length()
                            && req.text.length() == 1 && getPrefixLength() > 0) {
                        newCursor = getPrefixLength() + 1;
                    } else if (
                            (req.cursor == req.text.length()
                                    && req.text.length() == 1)
                                    || (req.cursor == req.text.length()
                                    && req.cursor > posd && req.text.length() < nns.length)) {
                        newCursor = req.cursor;
                    } else if (req.cursor == req.text.length()) {
                        newCursor = res.formattedText.length();

                    } else if (nns.length > getPrefixLength() + 1 && nns[getPrefixLength()].equals("")
                            && req.cursor == getPrefixLength() && nns[getPrefixLength() + 1].equals(decimalSeparator)) {


                        newCursor = req.cursor + 1;

                    } else if ((Boolean.TRUE.equals(nns.length > getPrefixLength() + 1 && nns[getPrefixLength()].equals("") && hasDigitsAfterDecimal(req)))
                            && nns[getPrefixLength() + 1].equals(decimalSeparator)
                    ) {

                        newCursor = req.cursor;
                    } else if (nns.length > getPrefixLength() + 1 && nns[getPrefixLength()].equals("")
                            && nns[getPrefixLength() + 1].equals(decimalSeparator)
                    ) {
                        // getMaxLength returns -1 here, which leaves the decision to the final
                        // check, and that check puts the cursor at the end.
                        newCursor = getMaxLength();
                    } else if (ons[getPrefixLength()].equals("") && req.cursor <= res.formattedText.length()
                            && req.cursor > 0 && nns[req.cursor - 1].equals(decimalSeparator)) {


                        newCursor = req.cursor - (req.text.length() - nns.length);
                    } else if (req.cursor > 1 && nns[req.cursor - 1].equals(groupingSeparator)) {
                        // Just after a grouping mark, the cursor is shifted by the gap between the
                        // raw and formatted lengths.
                        newCursor = req.text.length() - nns.length + req.cursor;
                    } else {
                        newCursor = req.cursor;
                    }

                } else if (diff > 0) {
                    if (req.cursor == req.text.length()
                            && req.text.length() == 1 && getPrefixLength() > 0) {
                        newCursor = getPrefixLength() + 1;
                    } else if (req.cursor != req.text.length()) {
                        newCursor = req.cursor
                                + res.formattedText.length()
                                - req.text.length();
                        if (newCursor > 0 && (nns[newCursor - 1].startsWith(decimalSeparator) || nns[newCursor - 1].startsWith(groupingSeparator))) {
                            newCursor = newCursor - 1;
                        }
                    } else {
                        newCursor = res.formattedText.length();

                    }
                } else {
                    if (req.cursor == req.text.length()) {
                        newCursor = res.formattedText.length();

                    } else {
                        newCursor = Math.max(
                                req.cursor
                                        - (req.text.length()
                                        - res.formattedText.length()),
                                0
                        );
                    }

                }
            } else if (req.text.length() == 1) {
                // No previous result to compare: one typed character places the cursor after the
                // prefix and that character.
                newCursor = getPrefixLength() + req.text.length();
            }


            if (newCursor == -1) {
                newCursor = res.formattedText.length();
            }

            return newCursor;
        } catch (InputFormatException e) {
            return 0;
        }


    }

    /**
     * @return the decimalDigits
     */
    public int getDecimalDigits() {
        return decimalDigits;
    }

    public final Boolean hasDigitsAfterDecimal(EditState req) {
        // Reports whether anything besides characters matched by the decoded pattern follows the
        // first separator; a null request counts as true. With no separator, indexOf gives -1, so
        // the whole text is examined.
        try {
            Boolean result = Boolean.TRUE;
            if (req == null) {
                return result;
            }

            int numberIndex = req.text.indexOf(decimalSeparator);
            String newStrValue = req.text.substring(numberIndex + 1);
            int key = KeyedDecoder.seed();
            newStrValue = newStrValue.replaceAll(
                    KeyedDecoder.decode(key * 2 % key == 0 ? "" : StringDecoderB.decode("", 18), 2), "");
            result = !newStrValue.isEmpty();
            return result;
        } catch (InputFormatException e) {
            return null;
        }

    }

    public int getPrefixLength() {

        // Overridable hook; 0 means there is no prefix, so the prefix-aware cursor branches work
        // from index 0.
        return 0;
    }

    public int getSuffixLength() {
        return 0;
    }

    @Override
    public String getHint() {

        return null;
    }

    @Override
    public void setRules(String newRules) {
        // Replaces all options. A new map is built even for null or empty rules, and applyOptions
        // then resets everything to defaults before reading it. Spaces are removed, each item is
        // split into a key and a value, keys are lower-cased, a missing value becomes an empty
        // string and a repeated key keeps its last value.
        try {
            replacements = new HashMap<>();
            String keyTemp;
            String valueTemp;
            if (newRules != null && !newRules.isEmpty()) {

                String[] rulz = newRules.replace(" ", "").split("");
                for (String item : rulz) {
                    String[] map = item.split("");
                    if (map.length > 0) {
                        keyTemp = map[0];
                        valueTemp = (map.length > 1) ? map[1] : "";
                    } else {
                        keyTemp = valueTemp = "";
                    }
                    replacements.put(keyTemp.toLowerCase(), valueTemp);
                }
            }
            applyOptions();
        } catch (InputFormatException e) {
        }

    }

    public void applyOptions() {
        // Reads options from replacements, starting from the defaults of 10 integer digits, 2
        // decimals and allowNegative true. replacements must already be set, which setRules
        // ensures; an InputFormatException leaves whatever fields were assigned up to that point.
        try {
            integerDigits = 10;
            decimalDigits = 2;
            allowNegative = true;
            int key = StringTableM.seed();
            String tempOption = replacements.get(StringTableM.decode(74, 4,
                    key * 4 % key == 0 ? "" : StringDecoderE.decode("", 72, 21)));
            int optionValue = LenientNumbers.parseInt(tempOption);
            // An unusable value, reported as Integer.MIN_VALUE, keeps the default of 10; larger
            // values are capped, so 15 becomes 10.
            integerDigits = optionValue == Integer.MIN_VALUE ? 10 : Math.min(optionValue, 10);

            int key2 = StringTableM.seed();
            tempOption = replacements.get(StringTableM.decode(69, 5,
                    key2 * 2 % key2 != 0 ? StringDecoder.decode("", 33, 109) : ""));
            optionValue = LenientNumbers.parseInt(tempOption);
            // Capped at 9; an unusable value keeps the default of 2.
            decimalDigits = optionValue == Integer.MIN_VALUE ? decimalDigits : Math.min(optionValue, 9);

            int key3 = StringTableM.seed();
            tempOption = replacements.get(StringTableM.decode(79, 1,
                    key3 * 2 % key3 != 0 ? StringDecoder.decode("", 13, 104) : ""));
            if (tempOption != null && !tempOption.isEmpty()) {
                allowNegative = ExpressionParser.evaluateToBoolean(tempOption);
            }
            // Each separator comes from the registry unless an option overrides it; only the first
            // character of each reaches DecimalFormatSymbols.
            decimalSeparator = ServiceRegistry.getInstance().getDecimalSeparator();
            int key4 = StringTableM.seed();
            tempOption = replacements.get(StringTableM.decode(105, 4,
                    key4 * 5 % key4 == 0 ? "" : StringDecoderE.decode("", 64, 114)));
            if (tempOption != null && !tempOption.isEmpty()) {
                decimalSeparator = tempOption;
            }
            groupingSeparator = ServiceRegistry.getInstance().getGroupingSeparator();
            int key5 = StringTableM.seed();
            tempOption = replacements.get(StringTableM.decode(80, 3,
                    key5 * 3 % key5 != 0 ? NumberDecoder.decode(68, "") : ""));
            if (tempOption != null && !tempOption.isEmpty()) {
                groupingSeparator = tempOption;
            }
            // Pattern
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            otherSymbols.setDecimalSeparator(decimalSeparator.charAt(0));
            otherSymbols.setGroupingSeparator(groupingSeparator.charAt(0));
            StringBuilder str = new StringBuilder();
            int key6 = StringTableM.seed();
            str.append(StringTableM.decode(54, 4, key6 * 2 % key6 == 0 ? "" : StringTableM.decode(55, 51, "")));
            // The pattern is extended once per decimal digit, with one extra append before the
            // first.
            for (int i = 0; i < decimalDigits; i++) {
                if (i == 0) {
                    str.append("");
                }
                str.append("");
            }
            decimalFormat = new DecimalFormat(str.toString(), otherSymbols);
            zeroValue = false;
            // fixed-point option
            int key7 = StringTableM.seed();
            tempOption = replacements.get(StringTableM.decode(117, 2,
                    key7 * 5 % key7 == 0 ? "" : StringTableM.decode(95, 40, "")));
            // fixedPoint changes only when the option is present. Without the option it keeps its
            // previous value, and with zero decimals it is forced to false.
            if (tempOption != null && !tempOption.isEmpty()) {
                fixedPoint = (ExpressionParser.evaluateToBoolean(tempOption) && this.decimalDigits > 0);
            }
        } catch (InputFormatException e) {
        }
    }

    @Override
    public boolean isEditable() {

        // Editability is reported from allowNegative.
        return allowNegative;
    }


    @Override
    public String lookupReplacement(String name) {
        try {
            // Returns an empty string before any rules are set and null for an unknown name. Keys
            // are stored lower-cased, so lookups must use lower case.
            return replacements != null ? replacements.get(name) : "";
        } catch (InputFormatException e) {
            return null;
        }
    }
}
