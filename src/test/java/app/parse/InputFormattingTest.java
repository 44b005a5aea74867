package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core2.AppSession;
import app.mask.DateMask;
import app.mask.MaskFactory;
import app.mask.MaskedInput;
import app.parse.api.FormatterApi;
import app.provider.impl.PrimaryProvider;
import app.provider.impl.TertiaryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of issue 4: the formatters that a text input's mask takes (AppSession.createHandler, as
 * TextInputComponent.parseMask asks for them) and the masks of MaskFactory. The providers' names are hidden (""), so the
 * last one registered, the mask formatter, answers every mask name; its mask characters are hidden too, so it keeps
 * no typed character. The number filters write the decimal count and the digits apart by a hidden separator, so their
 * formatted text stays empty; a mask whose pattern is hidden is a date mask that stops at its empty template.
 */
@RunWith(RobolectricTestRunner.class)
public class InputFormattingTest {

    private static FormatResult type(FormatterApi formatter, String text) {
        formatter.applyEdit(new EditState("", "", 0, false));
        return formatter.applyEdit(new EditState("", text, text.length(), true));
    }

    @Test
    public void anInputsMaskTakesTheMaskFormatterAndTheNumberFiltersSplitAtAHiddenSeparator() {
        AppSession.getInstance();
        FormatterApi mask = AppSession.createHandler("", "");
        assertTrue(mask instanceof MaskFormatter);
        FormatResult typed = type(mask, "12ab");
        assertEquals("", typed.sanitizedText);
        assertTrue(typed.valid && typed.zero);

        for (FormatterApi number : new FormatterApi[] {new PrimaryProvider().getConfig(), new TertiaryProvider().getConfig()}) {
            number.setRules("");
            FormatResult amount = type(number, "12.5x");
            assertEquals("2125x", amount.sanitizedText);
            assertEquals("", amount.formattedText);
        }
        assertTrue(new PrimaryProvider().getConfig() instanceof AffixedText);
        assertTrue(new TertiaryProvider().getConfig() instanceof NumericInputFilter);

        MaskedInput date = MaskFactory.create("");
        assertTrue(date instanceof DateMask);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> date.acceptInput('1'));
    }
}
