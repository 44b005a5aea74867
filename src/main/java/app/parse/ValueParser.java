package app.parse;

import app.parse.api.FormatterApi;
import app.parse.api.FormatterApi.FormatterKind;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import stringcodec.StringDecoder;
import stringcodec.StringTableA;
import stringcodec.StringTableJ;
import text.number.LenientNumbers;
import textcodec.NumberDecoder;

public class ValueParser implements FormatterApi {
    public boolean pending;
    public Map<String, String> replacements;

    @Override
    public FormatResult applyEdit(EditState state) {
        try {
            FormatResult result = new FormatResult();

            String rawContent = "";
            String sanitized = "";

            if (state.editing) {
                rawContent = state.text;
                sanitized = normalize(rawContent);
            } else {
                String rawState = state.rawText;
                if (rawState.isEmpty()) {
                    state.text = "";
                } else {
                    rawContent = state.rawText;
                    sanitized = normalize(rawContent);
                }
            }

            pending = true;

            String formattedText = formatValue(sanitized);
            result.formattedText = formattedText;
            result.zero = pending;
            result.valid = sanitized.length() >= 5;
            result.full = sanitized.length() == 9 || sanitized.contains("");
            result.sanitizedText = sanitized;

            // Cursor Position Logic
            int cursor;
            if (state.rawText != null && !state.rawText.isEmpty()) {
                cursor = formattedText.length();
            } else if (state.cursor != state.text.length()) {
                cursor = Math.min(state.cursor, formattedText.length());
            } else {
                cursor = formattedText.length();
            }

            result.cursorPosition = cursor;
            return result;
        } catch (ParserException e) {
            return null;
        }
    }

    @Override
    public String lookupReplacement(String key) {
        try {
            return replacements != null ? replacements.get(key) : "";
        } catch (ParserException e) {
            return null;
        }
    }

    @Override
    public FormatterKind getKind() {
        return FormatterKind.NONE;
    }

    @Override
    public int getMaxLength() {
        return -1;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public void setRules(String input) {
        try {
            replacements = new HashMap<>();
            if (input == null || input.isEmpty()) return;
            String[] pairs = input.replaceAll(" ", "").split("");

            for (String pair : pairs) {
                String[] parts = pair.split("");
                String leftPart = "", rightPart = "";
                if (parts.length > 0) {
                    leftPart = parts[0];
                    if (parts.length > 1) rightPart = parts[1];
                }
                replacements.put(leftPart.toLowerCase(), rightPart.toLowerCase());
            }
        } catch (ParserException e) {
        }
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    public final String formatNumber(double number, int decimals) {
        try {
            Locale locale = Locale.US;
            int seed = StringTableJ.seed();
            String suffix = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableA.decode(39, 76, ""), 5, 3);
            if (decimals > 0) {
                suffix += "";
                for (int i = 0; i < decimals; i++) {
                    suffix += "";
                }
            }
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            DecimalFormat formatter = new DecimalFormat(suffix, symbols);
            return formatter.format(number);
        } catch (ParserException e) {
            return null;
        }
    }

    public final String formatValue(String input) {
        try {
            if (input == null) input = "";
            int length = input.length();
            if (length > 1) {
                String numPart = input.substring(0, length - 1);
                double result = LenientNumbers.parseDouble(numPart);
                if (result != Double.MIN_VALUE) {
                    double val = Double.valueOf(numPart);
                    numPart = formatNumber(val, 0);
                }
                input = numPart + "" + input.substring(input.length() - 1);
            }
            if (!input.isEmpty()) {
                pending = false;
            }
            return input;
        } catch (ParserException e) {
            return null;
        }
    }

    public final String normalize(String input) {
        try {
            String processed = input.replace('k', 'K');
            int seed = StringDecoder.seed();
            processed = processed.replaceAll(
                    StringDecoder.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 120), 94, 1), "");

            int length;
            String subPart;
            if (processed.length() <= 1) {
                subPart = processed.replaceAll("", "");
            } else {
                String sub = processed.substring(0, processed.length() - 1);
                subPart = sub.replaceAll("", "") + processed.substring(processed.length() - 1);
            }

            processed = subPart;
            length = processed.indexOf(75);

            if (length >= 0) {
                if (length <= 3) {
                    processed = processed.substring(0, length);
                } else {
                    processed = processed.substring(0, length + 1);
                }
            }

            int maxLength = 9;
            if (processed.length() > maxLength) {
                processed = processed.substring(0, maxLength);
            }

            return processed;
        } catch (ParserException e) {
            return null;
        }
    }
}
