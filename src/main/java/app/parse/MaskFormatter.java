/*
 * Formats user input against a character mask and keeps the caret in place while the user edits.
 * setRules parses rule pairs into the replacements map and then calls configure. configure reads
 * the mask, case mode, placeholder, direction flag, overwrite and padding options from that map,
 * fills charPatterns and splits the mask into one Token per position. For each edit, applyEdit
 * case-folds the input and filters it through applyDirection, which calls formatForward or
 * formatBackward. It renders the display through buildDisplay and moves the caret by counting
 * accepted characters. Each result is stored in previous, which the next call reads, and configure
 * clears it. For that reason configure must run before any formatting call.
 */
package app.parse;

import app.parse.api.FormatterApi;
import m0.b.parser.ExpressionParser;
import cipher.CharDecoder;
import codec.TextCipher;
import codec.TextDecoder;
import codec.TextScrambler;
import crypto.KeyDecoder;
import text.StringCipher;
import text.StringDecoder;
import app.strings.StringHelper;
import text.StringScrambler;
import text.StringShuffler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Keeps all mask configuration and the last edit result in public mutable fields, so one instance
 * serves one input field and one edit sequence at a time.
 */
public class MaskFormatter
    implements FormatterApi
{
    /**
     * Produces the FormatResult for one edit: folded text, sanitized and display strings, the
     * zero, full and valid flags, and the caret position. It stores this result in previous, and
     * returns null if a FormatException escapes.
     */
    @Override
    public FormatResult applyEdit(EditState editState)
    {
        try {
            // caseMode is compared, ignoring case, with a decoded value: a match upper-cases both
            // rawText and text, a second match lower-cases them, and otherwise the input stays as
            // typed. Both fields are folded so that the later length and pattern checks see the
            // same text.
            int seed = StringHelper.key();
            if (StringHelper.decode(seed * 2 % seed != 0 ? TextDecoder.decode(104, "") : "", 41, 2)
                    .equalsIgnoreCase(this.caseMode)) {
                editState.rawText = editState.rawText.toUpperCase();
                editState.text = editState.text.toUpperCase();
            } else {
                seed = StringHelper.key();
                if (StringHelper.decode(seed * 3 % seed == 0 ? "" : CharDecoder.decode("", 90), 93, 4)
                        .equalsIgnoreCase(this.caseMode)) {
                    editState.rawText = editState.rawText.toLowerCase();
                    editState.text = editState.text.toLowerCase();
                }
            }
            FormatResult localFormatResult = new FormatResult();
            boolean typing;
            // While editing, the previous result is reused unchanged once it was full and the new
            // text is longer than its display. Extra typing past a full mask is therefore dropped,
            // and typing stays false so the caret is not recounted.
            if (editState.editing) {
                if ((this.previous == null) || (!this.previous.full) || (editState.text.length() <= this.previous.formattedText.length())) {
                    localFormatResult.sanitizedText = applyDirection(editState.text);
                    localFormatResult.formattedText = buildDisplay(localFormatResult.sanitizedText);
                    typing = true;
                } else {
                    localFormatResult = this.previous;
                    typing = false;
                }
            } else {
                // Without an edit in progress, rawText is rendered first and then filtered, so
                // sanitizedText keeps only the characters the patterns accept. Empty raw text
                // yields an empty sanitized value and the empty-input display from buildDisplay.
                typing = false;
                if (!editState.rawText.isEmpty()) {
                    localFormatResult.formattedText = buildDisplay(editState.rawText);
                    localFormatResult.sanitizedText = applyDirection(localFormatResult.formattedText);
                }
                else {
                    localFormatResult.formattedText = buildDisplay(editState.rawText);
                    localFormatResult.sanitizedText = "";
                }
            }
            // Overwrite mode judges fullness by display length against the token count, and the
            // other mode by sanitized length against placeholderCount. Example: a mask of five
            // tokens with four editable ones is full in the other mode once four characters are
            // accepted.
            if (overwrite) {
                localFormatResult.zero = ((localFormatResult.formattedText == null) || ("".equals(localFormatResult.formattedText)));
                localFormatResult.full = (localFormatResult.formattedText.length() == this.tokens.size());
            } else {
                localFormatResult.zero = ((localFormatResult.sanitizedText == null) || ("".equals(localFormatResult.sanitizedText)));
                localFormatResult.full = (localFormatResult.sanitizedText.length() == this.placeholderCount);
            }
            localFormatResult.valid = localFormatResult.full;
            int oldCaret = editState.cursor;
            int newCaret2 = -1;
            if (typing) {
                int lenDiff;
                // lenDiff is how far the caret must move back. Normally it is the edited text
                // length minus the display length. Under padding with a matching modeFlag, it is
                // instead the growth of the display since the previous result. Negative values are
                // clamped to zero just below.
                if (this.padding) {
                    seed = StringHelper.key();
                    if (StringHelper.decode(seed * 5 % seed == 0 ? "" : StringCipher.decode("", 106, 114), 56, 3)
                            .equalsIgnoreCase(this.modeFlag)) {
                        lenDiff = localFormatResult.formattedText.length() - this.previous.formattedText.length();
                    } else {
                        lenDiff = editState.text.length() - localFormatResult.formattedText.length();
                    }
                } else {
                    lenDiff = editState.text.length() - localFormatResult.formattedText.length();
                }
                lenDiff = Math.max(lenDiff, 0);
                int lengthDiff2 = 0;
                // lengthDiff2 is nonzero only under padding with a second modeFlag match. It then
                // offsets lenDiff by how much the display is longer than the edited text.
                if (this.padding) {
                    seed = StringHelper.key();
                    if (StringHelper.decode(seed * 5 % seed != 0 ? StringHelper.decode("", 23, 65) : "", 124, 5)
                            .equalsIgnoreCase(this.modeFlag)) {
                        lengthDiff2 = localFormatResult.formattedText.length() - editState.text.length();
                    }
                }

                // Example: caret 5, edited text of 6 characters, display of 5, lengthDiff2 0 gives
                // lenDiff 1 and newCaret1 4. Results below zero are pinned to 0.
                int newCaret1 = oldCaret - (lenDiff - lengthDiff2);
                if (newCaret1 < 0) {
                    newCaret1 = 0;
                }

                // count the accepted characters in front of the caret in the edited text
                int oldPlaceholders = 0;
                // The count is skipped when the previous result was empty. The loop reads tokens
                // and edited text at the same index, so newCaret1 must not exceed the token count
                // or the text length.
                if (!this.previous.zero) {
                    for (int i = 0; i < newCaret1; i++) {
                        Token t = this.tokens.get(i);
                        if (Token.isEditable(t)) {
                            Pattern oldPattern = Pattern.compile(this.charPatterns.get(Token.getCharPattern(t)));
                            if (oldPattern.matcher(String.valueOf(editState.text.charAt(i))).find()) {
                                oldPlaceholders++;
                            }
                        }
                    }
                }
                // place the caret behind the same number of accepted characters in the new text
                int i = 0;
                // When the sanitized text grew, the caret goes right after the k-th accepted
                // display character, where k is oldPlaceholders plus the number of characters
                // added. Example: 2 accepted before the caret and 1 added places it after the
                // third accepted slot. The pre-decrement runs only for an editable token whose
                // display character matches.
                if ((localFormatResult.sanitizedText.length() > this.previous.sanitizedText.length())) {
                    int filled1 = localFormatResult.sanitizedText.length() - this.previous.sanitizedText.length();
                    int targetFilled1 = oldPlaceholders + filled1;
                    while (i < this.tokens.size()) {
                        Token t = this.tokens.get(i);
                        if (Token.isEditable(t)
                                && Pattern.compile(this.charPatterns.get(Token.getCharPattern(t)))
                                        .matcher(String.valueOf(localFormatResult.formattedText.charAt(i))).find()
                                && --targetFilled1 == 0) {
                            i++;
                            newCaret2 = Math.min(i, this.tokens.size());
                            break;
                        }
                        i++;
                    }
                } else if ((localFormatResult.sanitizedText.length() < this.previous.sanitizedText.length()) && (oldPlaceholders != 0)) {
                    int targetFilled1 = oldPlaceholders;
                    for (; i < this.tokens.size(); i++) {
                        Token t = this.tokens.get(i);
                        if (Token.isEditable(t))
                        {
                            Pattern newPattern1 = Pattern.compile(this.charPatterns.get(Token.getCharPattern(t)));
                            if (newPattern1.matcher(String.valueOf(localFormatResult.formattedText
                                    .charAt(i))).find()) {
                                if (oldPlaceholders > 0) {
                                    targetFilled1--;
                                    if (targetFilled1 == 0) {
                                        i++;
                                        newCaret2 = Math.min(i, this.tokens.size());
                                        break;
                                    }
                                } else if (targetFilled1 == 0) {
                                    newCaret2 = Math.min(i, this.tokens.size());
                                    break;
                                }
                            }
                        }
                    }
                }
                else {
                    // With an unchanged sanitized length, the caret stays where the editor
                    // reported it.
                    newCaret2 = editState.cursor;
                }
            }
            // A computed caret within the display wins. Otherwise the cursor is shifted by the gap
            // between the edited text and the previous display: for example, cursor 7, text length
            // 8 and previous display length 6 give 5. With no previous result, the cursor is kept.
            if ((newCaret2 != -1) && (newCaret2 <= localFormatResult.formattedText.length()))
            {
                localFormatResult.cursorPosition = newCaret2;
            }
            else if (this.previous != null) {
                int oldLength = this.previous.formattedText.length();
                localFormatResult.cursorPosition = (editState.cursor - ((editState.text != null ? editState.text : "").length() - oldLength));
            }
            else {
                localFormatResult.cursorPosition = editState.cursor;
            }
            // In overwrite mode the stored sanitized text becomes the display, fixed symbols and
            // fillers included. The next call compares lengths against this stored value.
            if (this.overwrite) {
                localFormatResult.sanitizedText = localFormatResult.formattedText;
            }

            // The next applyEdit reads this for the full-mask shortcut, the zero check, the caret
            // counting and the length comparisons.
            this.previous = localFormatResult;

            return localFormatResult;
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Keys are stored lower-cased by setRules, so callers must pass lower-case keys. The result is
     * an empty string before any setRules call and null for a key that was never stored.
     */
    @Override
    public String lookupReplacement(String key)
    {
        try {
            return this.replacements != null ? this.replacements.get(key) : "";
        } catch (FormatException e) {
            return null;
        }
    }

    @Override
    public FormatterKind getKind()
    {
        return this.kind;
    }

    /**
     * Always returns -1, whatever the mask length.
     */
    @Override
    public int getMaxLength()
    {
        return -1;
    }

    /**
     * Always returns null.
     */
    @Override
    public String getHint()
    {
        return null;
    }

    /**
     * Replaces the whole replacements map, then rebuilds everything through configure. Keys lose
     * their spaces and are lower-cased, and values are trimmed. A later duplicate key overwrites
     * an earlier one. Null or empty rules leave the map empty, but configure still runs and builds
     * an empty token list.
     */
    @Override
    public void setRules(String rules)
    {
        try {
            this.replacements = new HashMap<>();
            if ((rules != null) && (!rules.isEmpty())) {
                String[] pairs = rules.trim().split("");
                for (String pair : pairs) {
                    String[] kv = pair.split("");
                    String key = kv.length > 0 ? kv[0].replaceAll(" ", "") : "";
                    String value = kv.length > 1 ? kv[1].trim() : "";
                    this.replacements.put(key.toLowerCase(), value);
                }
            }
            configure();
        } catch (FormatException e) {
        }
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean isEditable()
    {
        return true;
    }

    /**
     * Walks tokens and text together and keeps each character that the current editable token's
     * pattern accepts. A rejected character is skipped without advancing the token, and a fixed
     * token is passed without reading text. Typed separators are kept only if the next editable
     * pattern accepts them. Example: text "1a2" with patterns rejecting 'a' gives "12". The token
     * list must not be empty, because index 0 is read before any bounds check.
     */
    public final String filterAccepted(String preserveText)
    {
        try {
            StringBuilder collected = new StringBuilder();
            int tokenIndex = 0;
            int plainIndex = 0;
            while (true) {
                Token token = this.tokens.get(tokenIndex);
                if (Token.isEditable(token)) {
                    if (plainIndex < preserveText.length()) {
                        String one = String.valueOf(preserveText.charAt(plainIndex));
                        Pattern pattern = Pattern.compile(this.charPatterns.get(Token.getCharPattern(token)));
                        if (pattern.matcher(one).find()) {
                            collected.append(one);
                            tokenIndex++;
                        }
                        plainIndex++;
                    }
                } else {
                    tokenIndex++;
                }

                if ((plainIndex >= preserveText.length()) || (tokenIndex >= this.tokens.size())) {
                    break;
                }
            }
            return collected.toString();
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Returns the argument unless it is null, in which case it returns a decoded fallback.
     * configure uses this so modeFlag always holds a value.
     */
    public String valueOrDefault(String getValue)
    {
        String defaultValue;
        try {
            int seed = StringHelper.key();
            defaultValue = StringHelper.decode(seed * 2 % seed != 0 ? StringDecoder.decode(101, 28, "") : "", 19, 6);
        } catch (FormatException e) {
            return null;
        }
        return getValue == null ? defaultValue : getValue;
    }

    /**
     * Renders the visible string in one of three cases: non-empty input with tokens, empty input
     * with tokens, or no tokens at all. The last case yields an empty string.
     */
    public final String buildDisplay(String plainText)
    {
        try {
            if (plainText == null) {
                plainText = "";
            }
            StringBuilder result = new StringBuilder();
            if ((!plainText.isEmpty()) && (!this.tokens.isEmpty())) {
                int seed = TextCipher.key();
                // in this mode the mask is filled from its last token backwards
                if (TextCipher.decode(seed * 5 % seed == 0 ? "" : CharDecoder.decode("", 107), 3)
                        .equalsIgnoreCase(this.modeFlag))
                {
                    // The input is first reduced to accepted characters, then consumed from its
                    // end while tokens are walked from last to first, so short input fills the
                    // rightmost slots. Unfilled slots get a space under padding and the
                    // placeholder otherwise. Fixed tokens show their symbol, except under padding
                    // after the input runs out, where they become spaces. Example: tokens slot,
                    // '-', slot, slot with accepted "12" and placeholder "_" give "_-12".
                    plainText = filterAccepted(plainText);
                    String reversedRaw = new StringBuffer(plainText).reverse().toString();
                    int reverseIndex = 0;
                    for (int tokenIndex = this.tokens.size() - 1; tokenIndex >= 0; tokenIndex--) {
                        Token token = this.tokens.get(tokenIndex);
                        if (Token.isEditable(token)) {
                            if (reverseIndex < reversedRaw.length()) {
                                result.insert(0, reversedRaw.charAt(reverseIndex));
                                reverseIndex++;
                            }
                            else if (this.padding)
                                result.insert(0, " ");
                            else
                            {
                                String placeholder = " ";
                                if ((this.placeholderChar != null) && (!this.placeholderChar.isEmpty()))
                                {
                                    placeholder = this.placeholderChar;
                                }

                                result.insert(0, placeholder);
                            }

                        }
                        else
                        {
                            if ((this.padding) && (reverseIndex >= reversedRaw.length())) {
                                result.insert(0, " ");
                            }
                            else {
                                String symbol = Token.getSymbol(token);
                                result.insert(0, symbol);
                            }
                        }
                    }
                }
                else
                {
                    // Forward mode reads input from the start, skipping rejected characters, and
                    // fills editable tokens with a space or the placeholder once the input runs
                    // out. Without padding, the loop ends only after every token has emitted one
                    // entry: tokens slot, '-', slot with "1" and placeholder "_" give "1-_". With
                    // padding it stops as soon as the input is used up, so the same case gives
                    // "1".
                    int tokenIndex = 0;
                    int plainIndex = 0;
                    boolean running = true;
                    while (running) {
                        Token token = this.tokens.get(tokenIndex);
                        if (Token.isEditable(token))
                        {
                            if (plainIndex < plainText.length())
                            {
                                String one = String.valueOf(plainText.charAt(plainIndex));
                                Pattern pattern = Pattern.compile(this.charPatterns.get(Token.getCharPattern(token)));
                                if (pattern.matcher(one).find())
                                {
                                    result.append(one);
                                    tokenIndex++;
                                }
                                plainIndex++;
                            }
                            else
                            {
                                String fill = this.padding ? " " : this.placeholderChar;
                                result.append(fill);
                                tokenIndex++;
                            }
                        } else {
                            String symbol = Token.getSymbol(token);
                            result.append(symbol);
                            tokenIndex++;
                        }

                        if (this.padding)
                        {
                            if (plainIndex >= plainText.length())
                            {
                                running = false;
                            }
                        }
                        else if (tokenIndex >= this.tokens.size())
                        {
                            running = false;
                        }
                    }
                }
            }
            else if ((plainText.isEmpty()) && (!this.tokens.isEmpty()))
            {
                // Under padding with a matching modeFlag, empty input renders as an empty string.
                if (this.padding) {
                    int seed = TextCipher.key();
                    if (TextCipher.decode(seed * 2 % seed == 0 ? "" : KeyDecoder.decode(96, ""), 3)
                            .equalsIgnoreCase(this.modeFlag)) {
                        return result.toString();
                    }
                }
                // Without padding and with a non-empty placeholder, editable tokens show the
                // placeholder and fixed tokens their symbol: tokens slot, '-', slot give "_-_".
                // Otherwise every token becomes a space. Because configure never leaves
                // placeholderChar empty, the all-space case comes from padding.
                for (Token token : this.tokens) {
                    if (Token.isEditable(token)) {
                        if ((!this.padding) && (this.placeholderChar != null) && (!this.placeholderChar.isEmpty()))
                        {
                            String fill = this.placeholderChar;
                            result.append(fill);
                            continue;
                        }
                    }
                    else if ((!this.padding) && (this.placeholderChar != null) && (!this.placeholderChar.isEmpty()))
                    {
                        String symbol = Token.getSymbol(token);
                        result.append(symbol);
                        continue;
                    }
                    result.append(" ");
                }
            }
            return result.toString();
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Picks formatBackward when modeFlag matches a decoded value, ignoring case, and formatForward
     * otherwise. buildDisplay makes its own separate comparison to choose its fill direction.
     */
    public final String applyDirection(String getValue)
    {
        try {
            int seed = StringDecoder.key();
            return StringDecoder.decode(2, 26, seed * 2 % seed != 0 ? StringScrambler.decode(52, 64, "") : "")
                    .equalsIgnoreCase(this.modeFlag) ? formatBackward(getValue) :
                    formatForward(getValue);
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Performs the same accept-or-skip walk as filterAccepted, but returns "" for null or empty
     * input or an empty token list. The output contains only accepted characters, with no symbols
     * or fillers.
     */
    public final String formatForward(String getValue)
    {
        try {
            if (getValue == null) {
                getValue = "";
            }
            StringBuilder result = new StringBuilder();
            if ((!getValue.isEmpty()) && (!this.tokens.isEmpty())) {
                int tokenIndex = 0;
                int entryIndex = 0;
                while (true) {
                    Token token = this.tokens.get(tokenIndex);
                    if (Token.isEditable(token))
                    {
                        if (entryIndex < getValue.length())
                        {
                            String one = String.valueOf(getValue.charAt(entryIndex));
                            Pattern pattern = Pattern.compile(this.charPatterns.get(Token.getCharPattern(token)));
                            if (pattern.matcher(one).find())
                            {
                                result.append(one);
                                tokenIndex++;
                            }
                            entryIndex++;
                        }
                    }
                    else {
                        tokenIndex++;
                    }
                    if ((tokenIndex >= this.tokens.size()) || (entryIndex >= getValue.length())) {
                        break;
                    }
                }
            }
            return result.toString();
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Walks from the last token and last character toward the start, prepending accepted
     * characters, and stops once placeholderCount characters are collected. Surplus input is
     * therefore lost from the left: three slots and "12345", all accepted, give "345".
     */
    public final String formatBackward(String getValue)
    {
        try {
            if (getValue == null) {
                getValue = "";
            }
            StringBuilder result = new StringBuilder();
            if ((!getValue.isEmpty()) && (!this.tokens.isEmpty())) {
                int tokenIndex = this.tokens.size() - 1;
                int entryIndex = getValue.length() - 1;

                boolean running = true;
                while ((tokenIndex >= 0) && (running != false)) {
                    Token token = this.tokens.get(tokenIndex);
                    // A fixed token, or input that is already exhausted, only moves to the
                    // previous token without using a character.
                    if ((entryIndex < 0) || (!Token.isEditable(token))) {
                        tokenIndex--;
                    }
                    else
                    {
                        String one = String.valueOf(getValue.charAt(entryIndex));
                        Pattern pattern = Pattern.compile(this.charPatterns.get(Token.getCharPattern(token)));
                        if (pattern.matcher(one).find()) {
                            result.insert(0, one);
                            tokenIndex--;
                        }
                        entryIndex--;
                    }
                    if ((tokenIndex < 0) || (entryIndex < 0) || (entryIndex >= getValue
                            .length()) || (result.length() >= this.placeholderCount)) {
                        running = false;
                    }
                }
            }
            return result.toString();
        } catch (FormatException e) {
            return null;
        }
    }

    /**
     * Must run before any formatting, because it builds tokens and charPatterns, which every
     * formatter method indexes. Options come from lookupReplacement with decoded keys. hasSlot and
     * hasLiteral are only ever set to true here and never cleared, so kind reflects every mask
     * configured on this instance.
     */
    public void configure()
    {
        try {
            int seed = KeyDecoder.key();
            String maskRaw = lookupReplacement(KeyDecoder.decode(3, seed * 4 % seed == 0 ? "" : StringHelper.decode("", 4, 73)));
            seed = KeyDecoder.key();
            this.caseMode = lookupReplacement(KeyDecoder.decode(2, seed * 2 % seed != 0 ? KeyDecoder.decode(56, "") : ""));
            seed = KeyDecoder.key();
            this.placeholderChar = lookupReplacement(KeyDecoder.decode(3, seed * 3 % seed != 0 ? StringDecoder.decode(13, 14, "") : ""));
            // A missing or empty placeholder becomes a single space, so forward filling never
            // appends null.
            this.placeholderChar = ((this.placeholderChar != null) && (!this.placeholderChar.isEmpty()) ? this.placeholderChar : " ");
            seed = KeyDecoder.key();
            this.modeFlag = valueOrDefault(lookupReplacement(KeyDecoder.decode(3, seed * 3 % seed != 0 ? TextCipher.decode("", 95) : "")));
            seed = KeyDecoder.key();
            // overwrite and padding are the ExpressionParser.evaluateToBoolean results of the
            // looked-up strings.
            this.overwrite = ExpressionParser.evaluateToBoolean(lookupReplacement(KeyDecoder.decode(2, seed * 5 % seed != 0 ? StringHelper.decode("", 30, 14) : "")));
            seed = KeyDecoder.key();
            this.padding = ExpressionParser.evaluateToBoolean(lookupReplacement(KeyDecoder.decode(2, seed * 2 % seed != 0 ? TextCipher.decode("", 49) : "")));

            // charPatterns maps a token's charPattern key to a regex string, and every formatting
            // method compiles the regex per character. It is rebuilt on each call, and which
            // regexes are stored depends on caseMode.
            this.charPatterns = new HashMap<>();
            seed = KeyDecoder.key();
            this.charPatterns.put("", KeyDecoder.decode(3, seed * 3 % seed != 0 ? KeyDecoder.decode(122, "") : ""));
            seed = KeyDecoder.key();
            this.charPatterns.put("", KeyDecoder.decode(5, seed * 5 % seed != 0 ? CharDecoder.decode("", 41) : ""));
            seed = KeyDecoder.key();
            if (KeyDecoder.decode(4, seed * 2 % seed != 0 ? TextScrambler.decode("", 73, 52) : "")
                    .equalsIgnoreCase(this.caseMode)) {
                seed = KeyDecoder.key();
                this.charPatterns.put("", KeyDecoder.decode(5, seed * 4 % seed == 0 ? "" : KeyDecoder.decode(77, "")));
                seed = KeyDecoder.key();
                this.charPatterns.put("", KeyDecoder.decode(2, seed * 4 % seed != 0 ? StringShuffler.decode(53, 69, "") : ""));
            }
            else {
                seed = KeyDecoder.key();
                if (KeyDecoder.decode(2, seed * 4 % seed == 0 ? "" : TextDecoder.decode(114, ""))
                        .equalsIgnoreCase(this.caseMode)) {
                    seed = KeyDecoder.key();
                    this.charPatterns.put("", KeyDecoder.decode(3, seed * 4 % seed != 0 ? TextDecoder.decode(8, "") : ""));
                    seed = KeyDecoder.key();
                    this.charPatterns.put("", KeyDecoder.decode(5, seed * 5 % seed != 0 ? TextDecoder.decode(20, "") : ""));
                }
                else {
                    seed = KeyDecoder.key();
                    this.charPatterns.put("", KeyDecoder.decode(2, seed * 2 % seed != 0 ? StringCipher.decode("", 60, 107) : ""));
                    seed = KeyDecoder.key();
                    this.charPatterns.put("", KeyDecoder.decode(1, seed * 3 % seed != 0 ? CharDecoder.decode("", 29) : ""));
                }
            }
            // Both are reset before parsing. With a null or empty mask, tokens stays empty and the
            // formatting methods return empty strings.
            this.placeholderCount = 0;
            this.tokens = new ArrayList<>();
            if ((maskRaw != null) && (!maskRaw.isEmpty()))
            {
                StringBuilder patternBuilder = new StringBuilder();
                boolean literal = false;
                // Each mask character becomes one token, except an escape, which adds none. The
                // escaped character then always becomes a fixed token that is not counted in
                // placeholderCount.
                for (int i = 0; i < maskRaw.length(); i++) {
                    String ch = String.valueOf(maskRaw.charAt(i));
                    Token t = new Token();
                    if (!literal) {
                        // tokenType 0 marks an escape. Types 1 to 3 are editable tokens that
                        // differ only in which of hasSlot and hasLiteral they set. -1 means a
                        // fixed character.
                        int tokenType = -1;
                        switch (ch.hashCode()) {
                            case 57:
                                if (ch.equals("")) {
                                    tokenType = 1;
                                }
                                break;
                            case 65:
                                if (ch.equals("")) {
                                    tokenType = 2;
                                }
                                break;
                            case 88:
                                if (ch.equals("")) {
                                    tokenType = 3;
                                }
                                break;
                            case 92:
                                if (ch.equals("")) {
                                    tokenType = 0;
                                }
                                break;
                        }
                        switch (tokenType) {
                            case 0:
                                // an escape adds no token; the next mask character becomes a fixed one
                                literal = true;
                                continue;
                            case 1:
                                Token.setSymbol(t, ch);
                                Token.setEditable(t, true);
                                // An editable token uses its own mask character as its charPattern
                                // key, so every editable mask character needs an entry in
                                // charPatterns.
                                Token.setCharPattern(t, ch);
                                this.placeholderCount += 1;
                                this.hasSlot = true;
                                break;
                            case 2:
                                Token.setSymbol(t, ch);
                                Token.setEditable(t, true);
                                Token.setCharPattern(t, ch);
                                this.placeholderCount += 1;
                                this.hasLiteral = true;
                                break;
                            case 3:
                                Token.setSymbol(t, ch);
                                Token.setEditable(t, true);
                                Token.setCharPattern(t, ch);
                                this.placeholderCount += 1;
                                this.hasSlot = true;
                                this.hasLiteral = true;
                                break;
                            default:
                                Token.setSymbol(t, ch);
                                Token.setEditable(t, false);
                                Token.setCharPattern(t, "");
                        }
                        this.tokens.add(t);
                        patternBuilder.append(ch);
                    }
                    else
                    {
                        // After an escape, the character can still set hasLiteral or hasSlot
                        // through the checks below, even though it is stored as a fixed token.
                        literal = false;
                        if (ch.equals("")) {
                            this.hasLiteral = true;
                        }
                        else {
                            seed = KeyDecoder.key();
                            if (Pattern.compile(KeyDecoder.decode(5, seed * 3 % seed != 0 ? CharDecoder.decode("", 26) : ""))
                                    .matcher(ch).find()) {
                                this.hasSlot = true;
                            }
                        }
                        Token.setSymbol(t, ch);
                        Token.setEditable(t, false);
                        Token.setCharPattern(t, "");
                        this.tokens.add(t);
                        patternBuilder.append(ch);
                    }
                }
            }
            // kind is ANY when both flags or neither is set, SLOT when only hasSlot is set, and
            // LITERAL when only hasLiteral is set.
            if (((this.hasSlot) && (this.hasLiteral)) || ((!this.hasSlot) && (!this.hasLiteral)))
            {
                this.kind = FormatterKind.ANY;
            }
            else if (this.hasSlot)
            {
                this.kind = FormatterKind.SLOT;
            }
            else if (this.hasLiteral)
            {
                this.kind = FormatterKind.LITERAL;
            }
            // Cleared so the next applyEdit does not measure against a result built from the old
            // mask.
            this.previous = null;
        } catch (FormatException e) {
        }
    }

    public FormatterKind kind;
    /**
     * One token per unescaped or escaped mask character, in mask order. In the forward non-padded
     * display each token contributes one entry at its own position.
     */
    public List<Token> tokens;
    /**
     * Number of editable tokens. It is the fullness target outside overwrite mode and the cap on
     * formatBackward's output.
     */
    public int placeholderCount;
    public String placeholderChar;
    public boolean hasSlot;
    public boolean hasLiteral;
    public Map<String, String> replacements;
    public Map<String, String> charPatterns;
    /**
     * Case-insensitively compared text that selects backward filling and the padding variants in
     * applyEdit and buildDisplay.
     */
    public String modeFlag;
    public boolean overwrite;
    public boolean padding;
    public String caseMode;
    /**
     * The last FormatResult returned by applyEdit. It is null after configure.
     */
    public FormatResult previous;

    /**
     * Mutable holder for one mask position: its display symbol, whether input may fill it, and its
     * charPatterns key. The static accessors take the token as an argument.
     */
    public static class Token {
        public String symbol;
        public boolean editable;
        public String charPattern;

        public Token() {}

        public static boolean isEditable(Token token) {
            return token.editable;
        }

        /**
         * The setters return the value they stored, which configure ignores.
         */
        public static boolean setEditable(Token token, boolean editable) {
            try {
                token.editable = editable;
                return editable;
            } catch (FormatException e) {
                return false;
            }
        }

        public static String getCharPattern(Token token) {
            return token.charPattern;
        }

        public static String setCharPattern(Token token, String charPattern) {
            try {
                token.charPattern = charPattern;
                return charPattern;
            } catch (FormatException e) {
                return null;
            }
        }

        public static String getSymbol(Token token) {
            return token.symbol;
        }

        public static String setSymbol(Token token, String symbol) {
            try {
                token.symbol = symbol;
                return symbol;
            } catch (FormatException e) {
                return null;
            }
        }
    }
}
