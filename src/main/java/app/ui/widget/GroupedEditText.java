/*
 * A numeric text field that reformats what the user types into a grouped number: it strips the
 * text, trims or pads it to a fixed digit count, and inserts thousands separators and, when
 * decimalPlaces is positive, a decimal separator. All of this runs in a text-change listener
 * installed from the constructor. Text that already matches the pattern for the current mode is
 * left alone. After each non-empty change the host, if it is a TextInputComponent, is flagged as
 * changed and asked to schedule validation. getEnteredText strips the field's text again when
 * read.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;

import app.ui.component.ComponentBase;
import app.ui.component.TextInputComponent;
import strings.StringCodec;
import strings.StringMask;
import strings.StringShift;
import strings.StringSwap;
import text.TextShift;

import java.util.regex.Pattern;

public class GroupedEditText extends IconEditText {

    /**
     * Number of digits kept after the decimal separator. Zero selects the integer-only pattern and
     * skips inserting the decimal separator.
     */
    public final int decimalPlaces;
    /**
     * Together with decimalPlaces this caps the total digit count: formatting drops trailing
     * digits beyond decimalPlaces + integerDigits.
     */
    public final int integerDigits;
    public final String thousandsSeparator;
    public final String decimalSeparator;

    public GroupedEditText(ComponentBase host,
                           int decimalPlaces,
                           int integerDigits,
                           String thousandsSeparator,
                           String decimalSeparator) {
        super(host);
        this.decimalPlaces = decimalPlaces;
        this.integerDigits = integerDigits;
        this.thousandsSeparator = thousandsSeparator;
        this.decimalSeparator = decimalSeparator;

        initFormatting();
    }

    /**
     * Called once from the constructor. Setting text from inside the listener fires the listener
     * again, so the formatted result passes back through onTextChanged.
     */
    private void initFormatting(){
        try {
            // Phone keypad without suggestions
            setRawInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            this.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (host instanceof TextInputComponent) {
                            ((TextInputComponent) host).setTextChangeEnabledFlag(true);
                        }

                        // regexPattern2 wraps the quoted thousands separator in decoded pieces and
                        // is the test used when decimalPlaces is zero.
                        StringBuilder patternBuilder2 = new StringBuilder();
                        int seed1 = StringCodec.seed();
                        patternBuilder2.append(StringCodec.decode(seed1 * 3 % seed1 == 0
                                ? ""
                                : StringCodec.decode("", 66, 25), 3, 26))
                                .append(Pattern.quote(thousandsSeparator));
                        int seed2 = StringCodec.seed();
                        String regexPattern2 = patternBuilder2.append(StringCodec.decode(seed2 * 4 % seed2 != 0
                                ? StringMask.decode(101, 61, "") : "", 4, 119))
                                .toString();

                        // regexPattern3 adds the quoted decimal separator and the decimalPlaces
                        // count, and is the test used when decimalPlaces is positive.
                        StringBuilder patternBuilder3 = new StringBuilder();
                        int seed3 = StringCodec.seed();
                        patternBuilder3.append(StringCodec.decode(seed3 * 4 % seed3 == 0 ? ""
                                : StringCodec.decode("", 38, 103), 1, 87))
                                .append(Pattern.quote(thousandsSeparator));
                        int seed4 = StringCodec.seed();
                        patternBuilder3.append(StringCodec.decode(seed4 * 3 % seed4 != 0
                                ? TextShift.decode("", 43, 38) : "", 4, 115))
                                .append(Pattern.quote(decimalSeparator));
                        int seed5 = StringCodec.seed();
                        patternBuilder3.append(StringCodec.decode(seed5 * 5 % seed5 == 0 ? ""
                                : StringCodec.decode("", 81, 63), 5, 47)).append(decimalPlaces);
                        int seed6 = StringCodec.seed();
                        String regexPattern3 = patternBuilder3.append(StringCodec.decode(seed6 * 2 % seed6 == 0
                                ? "" : StringShift.decode(11, 96, ""), 4, 83)).toString();

                        String enteredText = s.toString();
                        // Empty text skips reformatting, so clearing the field leaves it empty
                        // rather than padded with zeros; validation is still scheduled.
                        if (enteredText.equals("") && host instanceof TextInputComponent) {
                            ((TextInputComponent) host).scheduleValidation();
                            return;
                        }

                        if ((decimalPlaces > 0 && !enteredText.matches(regexPattern3)) ||
                                (decimalPlaces == 0 && !enteredText.matches(regexPattern2))) {
                            int seed7 = StringCodec.seed();
                            String plainNumber = s.toString().replaceAll(StringCodec.decode(seed7 * 2 % seed7 == 0
                                    ? "" : StringSwap.decode(52, 64, ""), 5, 56), "");
                            StringBuilder sb = new StringBuilder(plainNumber);
                            // Leading zeros are dropped only while more than decimalPlaces + 1
                            // characters remain, so at least one integer digit survives; with
                            // decimalPlaces 2, 0005 becomes 005.
                            while (sb.length() > decimalPlaces + 1 && sb.charAt(0) == '0') {
                                sb.deleteCharAt(0);
                            }

                            // Left-pads short input to one integer digit plus decimalPlaces
                            // digits; with decimalPlaces 2, 5 becomes 005 and is later shown as
                            // 0.05.
                            while (sb.length() < decimalPlaces + 1) {
                                sb.insert(0, '0');
                            }

                            // Removes the newest digits from the end once the total exceeds
                            // decimalPlaces + integerDigits, so typing past the limit has no
                            // visible effect.
                            while (sb.length() > decimalPlaces + integerDigits) {
                                sb.deleteCharAt(sb.length() - 1);
                            }

                            // Calculate the number of separators to enter
                            int numberOfSeparators = (sb.length() - (decimalPlaces + 1)) / 3;
                            // Both values use the integer-digit count minus one, so 3 integer
                            // digits get no separator and 4 get one. For 1234567 with
                            // decimalPlaces 2: 7 - 3 = 4, giving 4 / 3 = 1 separator at position 4
                            // % 3 + 1 = 2.
                            int firstSeparatorPosition = ((sb.length() - (decimalPlaces + 1)) % 3) + 1;

                            // Insert the thousands separators
                            for (int i = 0; i < numberOfSeparators; i++) {
                                // Each later insertion point skips the previous separator plus
                                // three digits. Continuing the example with a comma as separator,
                                // one insert at index 2 gives 12,34567.
                                sb.insert(firstSeparatorPosition + (i * (thousandsSeparator.length() + 3)), thousandsSeparator);
                            }

                            if (decimalPlaces > 0) {
                                // The decimal separator goes before the last decimalPlaces digits;
                                // with a dot, 12,34567 becomes 12,345.67.
                                sb.insert(sb.length() - decimalPlaces, decimalSeparator);
                            }

                            // This fires the listener again with the formatted text. The caret is
                            // then moved to the end.
                            setTextKeepState(sb.toString());
                            Selection.setSelection(getText(), sb.toString().length());
                        }

                        // Validation is scheduled after every non-empty change, formatted or not.
                        // An InputStateException anywhere above skips this and leaves the text as
                        // typed.
                        if (host instanceof TextInputComponent) {
                            ((TextInputComponent) host).scheduleValidation();
                        }
                    } catch (InputStateException e) {}
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (InputStateException e) {}
    }

    /**
     * True only when the field holds no characters; an InputStateException reports false.
     */
    public boolean isEmpty2() {
        try {
            return getText().toString().equals("");
        } catch (InputStateException e) {
            return false;
        }
    }

    /**
     * Builds a string from the four values and discards it. No margin is applied here and the
     * superclass version is not called.
     */
    @Override
    public void setFixedMargins(float borderWidth, float marginLeft, float marginRight, float marginBottom) {
        try {
            // Decoded values are not used
            int seed1 = TextShift.seed();
            TextShift.decode(seed1 * 4 % seed1 == 0 ? "" : TextShift.decode("", 65, 112), 1, 37);
            StringBuilder builder = new StringBuilder();
            int seed2 = TextShift.seed();
            builder.append(TextShift.decode(seed2 * 4 % seed2 != 0 ? TextShift.decode("", 106, 92) : "", 4,
                    40)).append(borderWidth).append("").append(marginLeft).append("").append(marginRight).append("")
                    .append(marginBottom).append("")
                    .toString();
        } catch (InputStateException e) {}
    }

    /**
     * Strips characters matching a decoded pattern and puts the decimal form of decimalPlaces in
     * front. For example, decimalPlaces 2 with stripped text 1234567 returns 21234567. Returns
     * null on InputStateException.
     */
    public String getEnteredText() {
        try {
            int seed = StringCodec.seed();
            String plainNumber = getText().toString().replaceAll(StringCodec.decode(seed * 4 % seed != 0
                    ? TextShift.decode("", 93, 62) : "", 6, 65), "");
            return "" + decimalPlaces + plainNumber;
        } catch (InputStateException e) {
            return null;
        }
    }
}
