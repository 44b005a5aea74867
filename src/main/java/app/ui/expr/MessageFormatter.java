/*
 * Expands placeholders written as #X{...}, where X is one of R, K, S, F, L or A in either case,
 * into text taken from configuration pages, cursors, preferences or translations. expandMessage
 * finds each placeholder with findPlaceholder and splits its body into a label, a key, an optional
 * Window2 from parseFormatSpec and an optional Token. It passes the resulting Operand to
 * formatPlaceholder, which picks a source by the type letter. Passes repeat while the output still
 * holds a '#', so placeholders produced by a replacement, or exposed by an inner expansion, are
 * expanded in a later pass. The three format wrappers differ only in the page and the translatable
 * flag they pass.
 */
package app.ui.expr;

import cipher.CharShift;
import cipher.IndexShift;
import cipher.MixedShift;

import codec.CharKey;

import crypt.TextKey;

import decode.GridKey;
import decode.MaskKey;
import decode.OffsetKey;
import decode.PairKey;
import decode.XorKey;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.configuration.crypto.FieldReader;
import app.configuration.crypto.TextTranslator;
import app.configuration.crypto.ValueFormatter;
import app.core.config.prefs.MessagePreferences;
import app.command.Window2;
import app.command.Operand;
import app.command.Span;
import app.command.Token;
import app.errors3.AuthException;
import app.errors3.NotFoundException;
import app.errors3.ServiceException;
import app.text.IntParser;
import app.text.Tokenizer;

public final class MessageFormatter {

    /**
     * Named null cursor for callers without entry context; an F placeholder given it fails with
     * ServiceException.
     */
    public static final ConfigurationCursor NO_CONTEXT = null;

    /**
     * Null yields an empty string, and any message under five characters is returned as is. Each
     * pass rebuilds result from input, copying the text between placeholders and appending each
     * replacement. A placeholder that throws anything is copied verbatim and sets error, which
     * lets the current pass finish but stops further passes. Another pass runs only if a
     * placeholder was seen, nothing failed and a '#' remains.
     */
    public static String expandMessage(ConfigurationPage page, String message, ConfigurationCursor cursor, boolean isTranslatable) {
        StringBuilder result = new StringBuilder();
        if (message == null) return "";
        if (message.length() < 5) return message;
        boolean error = false;
        boolean modified;
        String input = message;
        do {
            modified = false;
            result.setLength(0);
            int pos = 0;
            while (pos < input.length()) {
                Span ph = findPlaceholder(input, pos);
                if (ph == null) { result.append(input.substring(pos)); break; }
                result.append(input.substring(pos, ph.getStart()));
                // Scanning resumes just past the placeholder's end, and modified is set as soon as
                // a placeholder is found, before its replacement is known.
                pos = ph.getEnd() + 1; modified = true;
                try {
                    // Defaults for fields a branch below does not fill: an empty key, no token and
                    // the Operand.NONE window.
                    String key = ""; Token token = null; Window2 window = Operand.NONE;
                    String format = ph.getText();
                    char symbol = format.charAt(1);
                    // findPlaceholder already tested this letter; a rejection here throws
                    // AuthException with the placeholder text appended to its detail, and the
                    // catch below keeps that text unchanged.
                    if (!isTypeChar(symbol)) {
                        int seed;
                        int nextSeed;
                        throw new AuthException(0,
                                CharShift.decode((seed = CharShift.seed()) * 2 % seed != 0 ? PairKey.decode(66, 30, "") : "", 4),
                                new StringBuilder(CharShift.decode((nextSeed = CharShift.seed()) * 2 % nextSeed == 0
                                        ? ""
                                        : PairKey.decode(41, 88, ""), 5)).append(format).toString());
                    }
                    // Uppercasing after validation lets lower-case forms such as #r{...} reach the
                    // same branches as upper-case ones.
                    symbol = Character.toUpperCase(symbol);
                    String label;
                    // The Span's line value selects how the body is split into label and key; any
                    // other value leaves the label null.
                    switch (ph.getLine()) {
                        case 3:
                            // The body is the text between the opening brace and the final
                            // character; e.g. #K{abc; def} gives label abc and key def. Without a
                            // ';' after position 0, the whole untrimmed body becomes the label.
                            String body = ph.getText().substring(3, ph.getText().length() - 1);
                            int x = body.indexOf(';');
                            if (x > 0) {
                                label = body.substring(0, x).trim();
                                if (x < body.length()-1) key = body.substring(x+1).trim();
                            } else {
                                label = body;
                            }
                            break;
                        case 2:
                            // Fixed positions: characters 2 to 4 form the label and character 5
                            // the key, so a text shorter than six characters throws and the catch
                            // keeps it verbatim.
                            label = ph.getText().substring(2, 5);
                            key = String.valueOf(ph.getText().charAt(5));
                            break;
                        case 1:
                            // Same split as case 3, except the label is trimmed only when it holds
                            // no ':' after its first character. A label like 0:2:1 is instead
                            // parsed by parseFormatSpec into the window, and the label is dropped.
                            label = ph.getText().substring(3, ph.getText().length() - 1);
                            int index = label.indexOf(';');
                            if (index > 0) {
                                String part1 = label.substring(0, index);
                                if (index < label.length()-1) key = label.substring(index + 1).trim();
                                label = part1;
                            }
                            if (label.indexOf(':') > 0) {
                                window = parseFormatSpec(label); label = null;
                            } else {
                                label = label.trim();
                            }
                            // R needs the key to split on ';' into exactly two tokens, type and
                            // value. For example, #R{name;kind;val} has key kind;val and becomes
                            // Token(name, kind, val), while a key with one or three parts throws
                            // AuthException.
                            if (symbol == 'R') {
                                Tokenizer t = new Tokenizer(key, ';');
                                if (t.countTokens() != 2) {
                                    int seed;
                                    int nextSeed;
                                    throw new AuthException(0,
                                            CharShift.decode((seed = CharShift.seed()) * 2 % seed != 0
                                                    ? PairKey.decode(11, 73, "") : "", 5),
                                            new StringBuilder(CharShift.decode((nextSeed = CharShift.seed()) * 5 % nextSeed == 0
                                                    ? ""
                                                    : TextKey.decode(7, ""), 3)).append(key).toString());
                                }
                                String type = t.nextToken();
                                String value = t.nextToken();
                                token = new Token(label, type, value);
                            }
                            break;
                        default:
                            label = null;
                    }
                    // The replacement comes from formatPlaceholder with the caller's page, cursor
                    // and translatable flag.
                    result.append(formatPlaceholder(page, new Operand(symbol, label, window, key, token), cursor, isTranslatable));
                } catch (Exception e) {
                    // Keeping the raw placeholder and flagging error still yields complete output,
                    // and the do-while ends after this pass.
                    result.append(ph.getText());
                    error = true;
                }
            }
            // The next pass scans this pass's output, so an inner placeholder replaced now can
            // expose an outer one.
            input = result.toString();
        } while (modified && !error && input.indexOf('#') != -1);
        return result.toString();
    }

    /**
     * Dispatches on the type letter to fetch the replacement. A FormatAbortException yields null,
     * while a null replacement from a source becomes an empty string. Every other throwable leaves
     * unchanged through rethrowUnchecked, so checked ones escape without a throws clause.
     */
    public static String formatPlaceholder(ConfigurationPage page, Operand placeholder, ConfigurationCursor cursor, boolean isTranslatable) {
        try {
            String replacement = "";
            try {
                char symbol = placeholder.getSymbol();
                switch (symbol) {
                    case 'F':
                        if (cursor == null) {
                            int seed;
                            int nextSeed;
                            throw new ServiceException(0,
                                    PairKey.decode(3, 35, (seed = PairKey.seed()) * 5 % seed != 0 ? CharKey.decode("", 24) : ""),
                                    PairKey.decode(5, 41, (nextSeed = PairKey.seed()) * 3 % nextSeed == 0
                                            ? ""
                                            : IndexShift.decode(97, "")));
                        }
                        // The operand's integer value and its label select and format the entry
                        // from the supplied cursor.
                        replacement = cursor.getEntryText(placeholder.toInt(), placeholder.getLabel());
                        break;
                    case 'A':
                        // A ignores the cursor argument and builds its own over the page, starting
                        // at the window's start. Its window comes from a spec like 0:2:1 parsed in
                        // expandMessage; otherwise it is Operand.NONE.
                        cursor = new ConfigurationCursor(page, placeholder.getKind().getStart());
                        // Enabled and active windows produce a count rather than entry text.
                        if (placeholder.getKind().isEnabled()) {
                            replacement = String.valueOf(cursor.getValueCount());
                        } else if (placeholder.getKind().isActive()) {
                            replacement = String.valueOf(cursor.getEntryCount());
                        } else {
                            if (placeholder.getKind().isFlagged()) {
                                // advance to the first valid entry
                                while (!cursor.isCurrentValid() && cursor.moveNext()) {}
                                // If the scan ran off the end without reaching a valid entry,
                                // ServiceException is thrown.
                                if (!cursor.isCurrentValid()) {
                                    int seed;
                                    int nextSeed;
                                    throw new ServiceException(0,
                                            PairKey.decode(3, 32, (seed = PairKey.seed()) * 4 % seed != 0
                                                    ? MixedShift.decode("", 121, 74) : ""),
                                            PairKey.decode(2, 28, (nextSeed = PairKey.seed()) * 2 % nextSeed == 0
                                                    ? ""
                                                    : MaskKey.decode(19, 101, "")));
                                }
                            } else {
                                // t runs from -1 up to getEnd() - 1, so the cursor moves getEnd()
                                // + 1 times; e.g. an end of 2 means three moveNext calls. Running
                                // out of entries first throws ServiceException.
                                for (int t = -1; t < placeholder.getKind().getEnd(); t++) {
                                    if (!cursor.moveNext()) {
                                        int seed;
                                        int nextSeed;
                                        throw new ServiceException(0,
                                                PairKey.decode(5, 102, (seed = PairKey.seed()) * 3 % seed == 0
                                                        ? "" : CharShift.decode("", 78)),
                                                PairKey.decode(3, 110, (nextSeed = PairKey.seed()) * 4 % nextSeed == 0
                                                        ? ""
                                                        : IndexShift.decode(118, "")));
                                    }
                                }
                            }
                            // Both the flagged and the counted paths land here, reading an entry
                            // after the cursor has been moved, using the window's step and the
                            // label.
                            replacement = cursor.getEntryText(placeholder.getKind().getStep(), placeholder.getLabel());
                        }
                        break;
                    case 'K':
                        // K resolves the operand's text through the shared MessagePreferences
                        // instance, then applies the label as a format.
                        replacement = MessagePreferences.getInstance().resolveText(placeholder.getText());
                        replacement = ValueFormatter.applyFormat(replacement, placeholder.getLabel());
                        break;
                    case 'S':
                        // Only here does isTranslatable matter. False reads and formats the page
                        // field directly; true resolves it through MessagePreferences before
                        // formatting it with the label.
                        if (!isTranslatable) {
                            replacement = FieldReader.readFormatted(page, placeholder.toInt(), placeholder.getLabel());
                        } else {
                            String value = MessagePreferences.getInstance().resolveField(page, placeholder.toInt());
                            replacement = ValueFormatter.applyFormat(value, placeholder.getLabel());
                        }
                        break;
                    case 'R':
                        // R passes the name, kind and value that expandMessage parsed from the
                        // key.
                        replacement = MessagePreferences.getInstance().resolveToken(placeholder.getToken().getName(), placeholder.getToken().getKind(), placeholder.getToken().getValue());
                        break;
                    case 'L':
                        String text = placeholder.getText();
                        String label = placeholder.getLabel();
                        label = (label.equals("")) ? "" : label;
                        // L translates the operand's text with the caller's page and cursor.
                        replacement = TextTranslator.translate(page, cursor, text, label);
                        break;
                    default:
                        int seed;
                        int nextSeed;
                        int lastSeed;
                        // expandMessage never gets here because it validates the letter first;
                        // direct callers passing another symbol get NotFoundException with the
                        // operand in its detail.
                        throw new NotFoundException(0,
                                PairKey.decode(3, 105, (seed = PairKey.seed()) * 5 % seed == 0 ? ""
                                        : GridKey.decode(47, 41, "")),
                                new StringBuilder(PairKey.decode(2, 95, (nextSeed = PairKey.seed()) * 2 % nextSeed == 0 ? ""
                                        : OffsetKey.decode("", 78, 91))).append(placeholder)
                                        .append(PairKey.decode(4, 22, (lastSeed = PairKey.seed()) * 2 % lastSeed != 0
                                                ? OffsetKey.decode("", 92, 66)
                                                : ""))
                                        .toString());
                }
            } catch (FormatAbortException fae) {
                // Returning null here skips the empty-string substitution below.
                return null;
            }
            replacement = (replacement == null) ? "" : replacement;
            return replacement;
        } catch (Throwable thrown) {
            // rethrowUnchecked itself throws, so this throw only satisfies the compiler's need for
            // a terminating statement.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Parses a ':'-separated window spec of two or three fields: an integer offset, then either a
     * marker that sets one of the flags or an integer step, then an integer length. For example,
     * 0:2:1 gives offset 0, step 2, length 1 and no flags.
     */
    public static Window2 parseFormatSpec(String format) {
        try {
            int offset = 0, step = 0, length = 0;
            boolean flagged = false, active = false, enabled = false;
            Tokenizer t = new Tokenizer(format, ':');
            // Fewer than two or more than three fields, e.g. 5 or 1:2:3:4, throw AuthException
            // with the spec appended.
            if (t.countTokens() < 2 || t.countTokens() > 3) {
                int seed;
                int nextSeed;
                throw new AuthException(0,
                        MaskKey.decode(4, 4, (seed = MaskKey.seed()) * 3 % seed == 0 ? ""
                                : MaskKey.decode(9, 39, "")),
                        new StringBuilder(MaskKey.decode(42, 2, (nextSeed = MaskKey.seed()) * 4 % nextSeed == 0
                                ? ""
                                : XorKey.decode("", 28, 51))).append(format).toString());
            }
            // A bad offset is not rewrapped: any exception from IntParser here leaves through the
            // outer catch as is, while failures in later fields become AuthException.
            offset = IntParser.toInt(t.nextToken());
            try {
                // Any exception while reading or parsing the second field becomes an AuthException
                // naming the whole spec.
                String ssize = t.nextToken();
                if (ssize.trim().equals("")) { flagged = true; }
                else if (ssize.trim().equals("")) { active = true; }
                else if (ssize.trim().equals("")) { enabled = true; }
                else {
                    step = IntParser.toInt(ssize);
                }
            } catch (Exception e) {
                int seed;
                int nextSeed;
                throw new AuthException(0,
                        MaskKey.decode(25, 2, (seed = MaskKey.seed()) * 4 % seed != 0 ? XorKey.decode("", 29, 48) : ""),
                        new StringBuilder(MaskKey.decode(109, 1, (nextSeed = MaskKey.seed()) * 3 % nextSeed == 0
                                ? ""
                                : MixedShift.decode("", 125, 96))).append(format).toString());
            }
            try {
                // Active and enabled modes take no length, so no third field is read for them.
                // Otherwise any failure reading or parsing the third field becomes AuthException.
                length = (active || enabled) ? 0 : IntParser.toInt(t.nextToken());
            } catch (Exception e) {
                int seed;
                int nextSeed;
                throw new AuthException(0,
                        MaskKey.decode(3, 5, (seed = MaskKey.seed()) * 2 % seed == 0 ? "" : CharShift.decode("", 115)),
                        new StringBuilder(MaskKey.decode(117, 5, (nextSeed = MaskKey.seed()) * 3 % nextSeed == 0
                                ? ""
                                : CharKey.decode("", 25))).append(format).toString());
            }
            // Argument order is offset, step and length, then the flagged, active and enabled
            // flags.
            return new Window2(offset, step, length, flagged, active, enabled);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Finds the next placeholder of the form #X{...} starting at the given position.
    public static Span findPlaceholder(String text, int start) {
        // Scans '#' characters from start and returns the first that begins a valid, non-nested
        // placeholder, or null. The Span runs from that '#' to the first '}' after it.
        Span result = null; int pos = start;
        do {
            try {
                pos = text.indexOf('#', pos);
                if (pos == -1) return null;
                // A candidate needs a type letter right after '#', then '{', and some '}' later in
                // the text.
                boolean found = (text.length() > pos + 2 && text.charAt(pos + 2) == '{'
                    && isTypeChar(text.charAt(pos + 1)) && (text.indexOf('}', pos) != -1));
                if (found) {
                    int to = text.indexOf('}', pos);
                    // A '{' after the opening brace but before the first '}' marks a nesting, so
                    // only the inner placeholder matches. For example, in #K{a#S{b}} the '#' at 0
                    // is skipped and #S{b} at 4 is returned, leaving #K{...} for a later pass of
                    // expandMessage.
                    boolean nested = (text.substring(pos, to).indexOf('{', 3) != -1);
                    if (!nested) result = new Span(text, pos, to, 1);
                }
                // Stepping one past a rejected '#' lets indexOf find the next one.
                pos++;
                if (result != null) return result;
            } catch (FormatAbortException fae) {
                return null;
            }
        } while (pos < text.length());
        // Reached only once pos passes the end without a match, so result is null here.
        return result;
    }

    /**
     * Digits are rejected before uppercasing, and the six accepted letters match in either case.
     */
    public static boolean isTypeChar(char symbol) {
        try {
            if (Character.isDigit(symbol)) return false;
            symbol = Character.toUpperCase(symbol);
        } catch (FormatAbortException fae) {
            return false;
        }
        return symbol == 'R' || symbol == 'K' || symbol == 'S' || symbol == 'F' || symbol == 'L' || symbol == 'A';
    }

    public static String formatLocalized(ConfigurationPage page, String input, ConfigurationCursor cursor) {
        // Translatable variant: S placeholders resolve through MessagePreferences.
        try { return expandMessage(page, input, cursor, true); } catch (FormatAbortException fae) { return null; }
    }

    public static String formatPlain(ConfigurationPage page, String input, ConfigurationCursor cursor) {
        // Plain variant: S placeholders read the page field directly through FieldReader.
        try { return expandMessage(page, input, cursor, false); } catch (FormatAbortException fae) { return null; }
    }

    public static String formatNoContext(String input, ConfigurationCursor cursor) {
        // Same as formatPlain, but with a null page.
        try { return expandMessage(null, input, cursor, false); } catch (FormatAbortException fae) { return null; }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the original throwable is thrown
        // unchanged, checked or not, and the method never returns normally.
        throw (T) thrown;
    }

}
