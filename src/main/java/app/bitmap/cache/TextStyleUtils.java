/*
 * Turns tagged text, font names and size names into Android text styling. buildStyledText splits a
 * string at tag matches, parses each tag's attributes and lays color, size, underline and font
 * spans over the joined text. Its fonts come from buildTypeface, which turns style and weight
 * strings into Typeface style bits and hands them to createTypeface. createTypeface picks a font
 * file, a named family or the default through getFontType, which relies on getFontPath and the
 * configuration resources. The seven size fields are shared static state: scaleTextSizes rewrites
 * them, and parseTextSize returns their current values for part of its names.
 */
package app.bitmap.cache;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core2.AppSession;
import app.core2.AttributeParser;
import app.config.api.ConfigurationReader;
import app.prefs.Preferences;
import app.events.EventDispatcher;
import ciphers.SimpleCipher;
import codec.ByteDecoder;
import codec.CharDecoder;
import codec.TextDecoder;
import decoding.KeyedDecoder;
import decoding.OffsetDecoder;
import decoding.RotatingDecoder;
import decoding.ShiftDecoder;
import decoding.StringDecoder;
import lib.common.base.strings.StringChecks;
import app.codec.LogLevel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import tables.ValueDecoder;
import text.number.LenientNumbers;

public class TextStyleUtils {

    /**
     * Named text sizes read by parseTextSize; these defaults hold until scaleTextSizes replaces
     * all seven with fractions of a base size.
     */
    public static float sizeTiny   = 6.0f;
    public static float sizeSmall  = 8.0f;
    public static float sizeMedium = 10.0f;
    public static float sizeLarge  = 16.0f;
    public static float sizeXLarge = 24.0f;
    public static float sizeXXLarge= 36.0f;
    public static float sizeHuge   = 48.0f;

    /**
     * Returns the absolute path of a font file described by a configuration resource, or null when
     * there is no reader, no resource for fontName, an empty hash or no file on disk.
     */
    public static String getFontPath(String fontName) {
        try {
            ConfigurationReader configReader = Preferences.getConfigStore().getReader();
            if (configReader != null) {
                ConfigurationResource resource = configReader.getResource(fontName);
                if (resource == null) {
                    return null;
                }
                String hash = resource.getHash();
                if (!StringChecks.isEmpty(hash)) {
                    // The file name is the resource hash, appended directly to the named
                    // directory's absolute path.
                    String fontFilePath = AppSession.getInstance().getNamedDirectory("").getAbsolutePath() + "" + hash;
                    File fontFile = new File(fontFilePath);
                    if (!fontFile.exists()) {
                        return null;
                    }
                    int key = StringDecoder.key();
                    // A resource whose format equals this decoded value, ignoring case, is
                    // accepted as it is; any other format also needs a source file name ending in
                    // the decoded extension below.
                    if (!StringDecoder.decode(key * 4 % key == 0 ? "" : ShiftDecoder.decode(84, 76, ""), 120, 3).equalsIgnoreCase(resource.getFormat())) {
                        if (resource.getSrcFile() == null) {
                            return null;
                        }
                        // Lower-cased so the extension check ignores case in the file name.
                        String file = resource.getSrcFile().toLowerCase();
                        key = StringDecoder.key();
                        String extension = StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 35, 118), 87, 5);
                        if (!file.endsWith(extension)) {
                            return null;
                        }
                    }
                    return fontFilePath;
                }
            }
        } catch(LayoutException ex) {
            return null;
        }
        return null;
    }

    /**
     * Builds a SpannableString from text carrying inline tags: the tags are dropped and each
     * following piece gets spans from that tag's attributes, with fontN, styleN and weightN as
     * fallbacks for attributes the tag lacks.
     */
    public static SpannableString buildStyledText(Activity activity, String baseText, String fontN, String styleN, String weightN) {
        try {
            int key = TextDecoder.key();
            // Every match of the decoded pattern becomes a line break before tags are searched, so
            // all offsets below refer to the replaced text.
            baseText = baseText.replaceAll(TextDecoder.decode(key * 5 % key == 0 ? "" : CharDecoder.decode(35, ""), 1, 25), "\n");

            // Dividir string
            StringBuilder patternBuilder = new StringBuilder();
            key = TextDecoder.key();
            // The tag pattern is a quoted decoded opener, a decoded middle part and quoted closing
            // text; group 1 of each match is read below as the tag's attribute text.
            patternBuilder.append(Pattern.quote(TextDecoder.decode(key * 2 % key != 0 ? OffsetDecoder.decode(29, 115, "") : "", 2, 38)));
            key = TextDecoder.key();
            patternBuilder.append(TextDecoder.decode(key * 4 % key != 0 ? SimpleCipher.decode("", 116) : "", 5, 98)).append(Pattern.quote(""));
            key = TextDecoder.key();
            patternBuilder.append(TextDecoder.decode(key * 2 % key != 0 ? CharDecoder.decode(122, "") : "", 2, 109)).append(Pattern.quote(""));
            Pattern pattern = Pattern.compile(patternBuilder.toString());
            Matcher  matcher = pattern.matcher(baseText);
            boolean found = matcher.find();

            if (found) {
                // strList holds text pieces and fontList the tag in force for the piece at the
                // same index, with an empty tag for untagged leading text.
                Vector    strList     = new Vector();
                Vector    fontList    = new Vector();

                boolean   first       = true;
                int       start       = matcher.start();
                int       end         = matcher.end();
                int       prevEnd     = -1;

                // Collects the text pieces and the tag preceding each piece
                do {
                    // Example with 20 characters and one tag at 5..12: the first pass adds an
                    // empty tag with text 0..5, then the tag itself, since end 12 is not the last
                    // index 19. If no further match follows, start becomes 20 and end 19, and the
                    // next pass adds text 12..20 but no tag, since end is now the last index.
                    if (found) {
                        if (first) {
                            if (start != 0) {
                                fontList.add("");
                                strList.add(baseText.substring(0, start));
                            }
                        }

                        // A tag ending on the last character starts no piece, so its attribute
                        // text is not kept.
                        if (baseText.length() - 1 != end) {
                            String fontcolor = matcher.group(1);
                            fontList.add(fontcolor);
                        }

                        if (!first) {
                            if ((baseText.length() - 1) != prevEnd) {
                                strList.add(baseText.substring(prevEnd, start));
                            }
                        }

                        // prevEnd marks where the next piece begins: the end of the latest tag.
                        prevEnd = end;
                        first = false;
                    }

                    found = matcher.find();
                    if (found) {
                        start = matcher.start();
                        end = matcher.end();
                    } else {
                        // When text remains after the last tag, a pseudo match at the string's end
                        // is set up so one more pass stores that tail.
                        if (baseText.length() - 1 != end) {
                            start = baseText.length();
                            end = baseText.length();
                            end = end - 1;
                            found = true;
                        }
                    }
                } while (found);

                StringBuffer aux = new StringBuffer();
                // Only as many pieces as there are tags are joined, so piece i and tag i stay
                // paired for the spans below.
                for (int i = 0; i < fontList.size(); i++) {
                    aux.append((String) strList.elementAt(i));
                }

                SpannableString styledText = new SpannableString(aux);
                // fileIni is the offset of the current piece in the joined text; it advances by
                // each piece's length whether or not the piece is styled.
                int fileIni = 0;

                for (int i = 0; i < fontList.size(); i++) {
                    String tag = (String) fontList.elementAt(i);
                    String str = (String) strList.elementAt(i);

                    if (!tag.isEmpty()) {
                        int fileEnd = fileIni + str.length();
                        // Attributes are looked up by decoded keys; each attribute present adds
                        // its own span over fileIni..fileEnd.
                        HashMap<String, String> attributes = AttributeParser.parse(tag);

                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 4 % key == 0 ? "" : KeyedDecoder.decode("", 72, 18), 4, 103))) {
                            key = TextDecoder.key();
                            String colorStr = attributes.get(TextDecoder.decode(key * 2 % key == 0 ? "" : OffsetDecoder.decode(11, 95, ""), 5, 51));
                            // An unparseable color gives null and therefore no color span.
                            Integer color = ColorParser.parseColor(colorStr);
                            if (color != null) {
                                styledText.setSpan(new ForegroundColorSpan(color), fileIni, fileEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }

                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 3 % key == 0 ? "" : RotatingDecoder.decode(39, 24, ""), 2, 21))) {
                            key = TextDecoder.key();
                            float fontSize = DimensionUtils.parseDimension(activity, attributes.get(TextDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 81, 16) : "", 6, 90)), false);
                            if (fontSize > 0) {
                                // Sizes are rounded half up to whole pixels, so 13.6 becomes 14; a
                                // size of zero or less adds no span.
                                styledText.setSpan(new AbsoluteSizeSpan((int) (fontSize + 0.5)), fileIni, fileEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }

                        // Name, style and weight each come from the tag when present and otherwise
                        // from the method's own arguments.
                        String fontName = null;
                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 3 % key == 0 ? "" : ShiftDecoder.decode(15, 43, ""), 5, 11))) {
                            key = TextDecoder.key();
                            fontName = attributes.get(TextDecoder.decode(key * 2 % key == 0 ? "" : OffsetDecoder.decode(116, 126, ""), 5, 6));
                        } else {
                            fontName = fontN;
                        }

                        String fontStyle = null;
                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 5 % key == 0 ? "" : SimpleCipher.decode("", 16), 4, 123))) {
                            key = TextDecoder.key();
                            fontStyle = attributes.get(TextDecoder.decode(key * 2 % key != 0 ? ValueDecoder.decode(126, "") : "", 4, 32));
                        } else {
                            fontStyle = styleN;
                        }

                        String fontWeight = null;
                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 5 % key != 0 ? SimpleCipher.decode("", 41) : "", 3, 74))) {
                            key = TextDecoder.key();
                            fontWeight = attributes.get(TextDecoder.decode(key * 4 % key != 0 ? ValueDecoder.decode(8, "") : "", 2, 5));
                        } else {
                            fontWeight = weightN;
                        }

                        String textDecoration = "";
                        key = TextDecoder.key();
                        if (attributes.containsKey(TextDecoder.decode(key * 4 % key != 0 ? ValueDecoder.decode(39, "") : "", 5, 91))) {
                            key = TextDecoder.key();
                            textDecoration = attributes.get(TextDecoder.decode(key * 2 % key != 0 ? TextDecoder.decode("", 75, 35) : "", 5, 96));
                        }

                        // The typeface is built separately for each tagged piece from the resolved
                        // name, style and weight.
                        Typeface typeface = buildTypeface(fontName, fontStyle, fontWeight);
                        styledText.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), fileIni, fileEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        styledText.setSpan(new FontSpan(typeface), fileIni, fileEnd, 0);

                        // The decoration attribute may map to null, hence the check; only a
                        // case-insensitive match with the decoded value adds an underline.
                        if (textDecoration != null) {
                            key = TextDecoder.key();
                            if (textDecoration.equalsIgnoreCase(TextDecoder.decode(key * 5 % key != 0 ? ByteDecoder.decode("", 93) : "", 4, 102))) {
                                styledText.setSpan(new UnderlineSpan(), fileIni, fileEnd, 0);
                            }
                        }
                    }
                    fileIni = fileIni + ((String) strList.elementAt(i)).length();
                }

                return styledText;
            }
            // No tag found: the text comes back with its line breaks replaced but without spans.
            return new SpannableString(baseText);

        } catch(LayoutException ex) {
            return null;
        }
    }

    // The margins of an icon (VisualElement.applyMargins): each margin text in pixels, 0 when it is unset.

    /** The left margin: the left text sets it (the top and bottom texts have their own margins). */
    public static float combined(String topDp, String leftDp, String bottomDp) {
        // topDp and bottomDp play no part in the result.
        return left(leftDp);
    }

    public static float bottom(String bottomDp) {
        return marginPixels(bottomDp);
    }

    public static float left(String leftDp) {
        return marginPixels(leftDp);
    }

    public static float top(String topDp) {
        return marginPixels(topDp);
    }

    private static float marginPixels(String dp) {
        // Null or empty margin texts mean no margin.
        if (dp == null || dp.isEmpty()) {
            return 0;
        }
        // The parse uses the session's current activity, and negative results are clamped to 0.
        return Math.max(0, DimensionUtils.parseDimension(AppSession.getInstance().getActivity(), dp, false));
    }

    /**
     * True only when fontWeight equals the decoded weight name, ignoring case; null gives false.
     */
    public static boolean isBold(String fontWeight) {
        try {
            if (fontWeight != null) {
                int key = StringDecoder.key();
                return fontWeight.equalsIgnoreCase(StringDecoder.decode(key * 4 % key == 0 ? "" : RotatingDecoder.decode(27, 99, ""), 56, 4));
            }
        } catch(LayoutException ex) {
            return false;
        }
        return false;
    }

    /**
     * True when a configured font file exists for the name, which is font type 2.
     */
    public static boolean isFileFont(String fontName) {
        try {
            return (getFontType(fontName) == 2);
        } catch(LayoutException ex) {
            return false;
        }
    }

    /**
     * Makes a Typeface in the way getFontType chooses: from the font file path for type 2, as a
     * family looked up by name for type 1, or from the default typeface for type 0; style carries
     * Typeface bits such as BOLD and ITALIC.
     */
    public static Typeface createTypeface(String fontName, int style) {
        try {
            int fontType = getFontType(fontName);
            Typeface typeface;
            if (fontType == 2) {
                String fontPath  = getFontPath(fontName);
                typeface = Typeface.createFromFile((new File(fontPath)).getAbsolutePath());
            } else if (fontType == 1) {
                typeface = Typeface.create(fontName, style);
            } else {
                typeface = Typeface.create(Typeface.DEFAULT, style);
            }

            return typeface;
        } catch(LayoutException ex) {
            return null;
        }
    }

    /**
     * Maps style and weight strings to Typeface style bits and builds the typeface through
     * createTypeface.
     */
    public static Typeface buildTypeface(String fontName, String fontStyle, String fontWeight) {

        try {
            android.graphics.Typeface typeface;

            // The decoded texts built below are not used further
            int key = KeyedDecoder.key();
            KeyedDecoder.decode(key * 3 % key == 0 ? "" : OffsetDecoder.decode(32, 47, ""), 2, 116);

            StringBuilder stringBuilder = new StringBuilder();
            key = KeyedDecoder.key();
            stringBuilder.append(KeyedDecoder.decode(key * 4 % key == 0 ? "" : ShiftDecoder.decode(119, 98, ""), 5, 65)).append(fontName);
            key = KeyedDecoder.key();
            stringBuilder.append(KeyedDecoder.decode(key * 5 % key != 0 ? SimpleCipher.decode("", 51) : "", 4, 70)).append(fontStyle);
            key = KeyedDecoder.key();
            stringBuilder.append(KeyedDecoder.decode(key * 3 % key != 0 ? RotatingDecoder.decode(122, 108, "") : "", 5, 24)).append(fontWeight).toString();

            // Example: an italic style and a bold weight give ITALIC, then ITALIC | BOLD, which is
            // 3 (BOLD_ITALIC); neither gives NORMAL.
            int buildMode = 0;
            key = KeyedDecoder.key();
            KeyedDecoder.decode(key * 4 % key == 0 ? "" : SimpleCipher.decode("", 18), 4, 33);
            StringBuilder modeBuilder = new StringBuilder();
            key = KeyedDecoder.key();
            modeBuilder.append(KeyedDecoder.decode(key * 4 % key == 0 ? "" : TextDecoder.decode("", 78, 35), 1, 64)).append(0).toString();
            if (isItalic(fontStyle)) {
                key = KeyedDecoder.key();
                KeyedDecoder.decode(key * 4 % key == 0 ? "" : KeyedDecoder.decode("", 57, 58), 3, 34);
                StringBuilder italicBuilder = new StringBuilder();
                key = KeyedDecoder.key();
                italicBuilder.append(KeyedDecoder.decode(key * 3 % key != 0 ? TextDecoder.decode("", 10, 33) : "", 5, 81)).append(2).toString();
                buildMode = android.graphics.Typeface.ITALIC;
            }

            if (isBold(fontWeight)) {
                buildMode = buildMode | android.graphics.Typeface.BOLD;
                key = KeyedDecoder.key();
                KeyedDecoder.decode(key * 5 % key != 0 ? SimpleCipher.decode("", 6) : "", 2, 34);
                StringBuilder boldBuilder = new StringBuilder();
                key = KeyedDecoder.key();
                boldBuilder.append(KeyedDecoder.decode(key * 5 % key != 0 ? CharDecoder.decode(121, "") : "", 2, 3)).append(buildMode).toString();
            }

            typeface = createTypeface(fontName, buildMode);
            return typeface;
        } catch(LayoutException ex) {
            return null;
        }
    }

    /**
     * Classifies a font name: 0 for null or empty, 2 when getFontPath finds a font file, and 1
     * otherwise, in which case createTypeface uses the name as a family name.
     */
    public static int getFontType(String fontName) {
        try {
            int ret = 0;
            if (fontName != null) {
                if (!fontName.equals("")) {
                    String fontPath = getFontPath(fontName);
                    if (fontPath == null) {
                        ret = 1;
                    } else {
                        ret = 2;
                    }
                }
            }
            return ret;
        } catch(LayoutException ex) {
            return 0;
        }
    }

    /**
     * True only when fontStyle equals the decoded style name, ignoring case; null gives false.
     */
    public static boolean isItalic(String fontStyle) {
        try {
            if (fontStyle != null) {
                int key = ByteDecoder.key();
                return fontStyle.equalsIgnoreCase(ByteDecoder.decode(key * 4 % key != 0 ? TextDecoder.decode("", 117, 7) : "", 2));
            }
        } catch(LayoutException ex) {
            return false;
        }
        return false;
    }

    /**
     * Resolves a size name or number to a float, or null when sz matches nothing; sz must not be
     * null. The first seven names give fixed sizes and the next seven give the current shared size
     * fields, so their results follow scaleTextSizes. Checks run in order and the first match
     * wins.
     */
    public static Float parseTextSize(String sz) {
        try {
            sz = sz.replace("", "").toLowerCase();

            int key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(4, 80, key * 5 % key != 0 ? OffsetDecoder.decode(24, 47, "") : ""))) {
                return 6f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 2, key * 5 % key == 0 ? "" : CharDecoder.decode(25, "")))) {
                return 8f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(4, 13, key * 3 % key != 0 ? CharDecoder.decode(16, "") : ""))) {
                return 10f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(1, 33, key * 4 % key == 0 ? "" : TextDecoder.decode("", 115, 101)))) {
                return 16f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(4, 109, key * 2 % key == 0 ? "" : ShiftDecoder.decode(83, 43, "")))) {
                return 24f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 1, key * 2 % key != 0 ? StringDecoder.decode("", 39, 72) : ""))) {
                return 36f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(2, 102, key * 5 % key != 0 ? StringDecoder.decode("", 51, 72) : ""))) {
                return 48f;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 70, key * 5 % key != 0 ? KeyedDecoder.decode("", 27, 4) : ""))) {
                return sizeTiny;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(2, 71, key * 4 % key != 0 ? ByteDecoder.decode("", 104) : ""))) {
                return sizeSmall;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 90, key * 5 % key != 0 ? ByteDecoder.decode("", 63) : ""))) {
                return sizeMedium;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(2, 77, key * 3 % key != 0 ? RotatingDecoder.decode(39, 54, "") : ""))) {
                return sizeLarge;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 84, key * 3 % key == 0 ? "" : ValueDecoder.decode(98, "")))) {
                return sizeXLarge;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(5, 2, key * 3 % key == 0 ? "" : OffsetDecoder.decode(90, 67, "")))) {
                return sizeXXLarge;
            }
            key = ShiftDecoder.key();
            if (sz.equalsIgnoreCase(ShiftDecoder.decode(2, 124, key * 2 % key == 0 ? "" : OffsetDecoder.decode(47, 71, "")))) {
                return sizeHuge;
            }

            // The lenient parser signals failure with Float.MIN_VALUE, which leads to the null
            // result below.
            float occurenceParsed = LenientNumbers.parseFloat(sz);
            if (occurenceParsed != Float.MIN_VALUE) {
                return occurenceParsed;
            }
        } catch(LayoutException ex) {
            return null;
        }

        return null;
    }

    /**
     * Sets the text color only when the string parses; otherwise the view keeps its current color.
     */
    public static void applyTextColor(TextView view, String colorString) {
        try {
            Integer color = ColorParser.parseColor(colorString);
            if (color != null) {
                view.setTextColor(color);
            }
        } catch(LayoutException ex) { }
    }

    /**
     * Builds the same style bits as buildTypeface, but compares against its own decoded names,
     * then sets the resulting typeface on the view.
     */
    public static void applyTypeface(TextView view, String fontName, String fontStyle, String fontWeight) {

        android.graphics.Typeface typeface;

        int buildMode = android.graphics.Typeface.NORMAL;
        if (fontStyle != null) {
            int key = CharDecoder.key();
            if (fontStyle.equalsIgnoreCase(CharDecoder.decode(4, key * 5 % key != 0 ? SimpleCipher.decode("", 92) : ""))) {
                buildMode = android.graphics.Typeface.ITALIC;
            }
        }

        if (fontWeight != null) {
            int key = CharDecoder.key();
            if (fontWeight.equalsIgnoreCase(CharDecoder.decode(5, key * 4 % key == 0 ? "" : TextDecoder.decode("", 72, 52)))) {
                buildMode = buildMode | android.graphics.Typeface.BOLD;
            }
        }

        typeface = createTypeface(fontName, buildMode);

        // A NullPointerException from setting the typeface is logged at ERROR level and swallowed.
        try {
            view.setTypeface(typeface);
        }  catch (NullPointerException ex) {
            EventDispatcher.instance.log(ex, LogLevel.ERROR);
            int key = CharDecoder.key();
            CharDecoder.decode(3, key * 5 % key != 0 ? TextDecoder.decode("", 11, 120) : "");
            key = CharDecoder.key();
            CharDecoder.decode(3, key * 3 % key != 0 ? OffsetDecoder.decode(26, 47, "") : "");
        }
    }

    /**
     * Recomputes all seven shared size fields from baseSize; each comes from the base alone, so
     * repeated calls do not compound. Example with 1080: 20, 27, 36, about 49.09, 72, 108 and 216.
     */
    public static void scaleTextSizes(int baseSize) {
        float base = baseSize;
        float tiny = 0.018518519f * base;
        // Each size is a fixed fraction of the base size
        try {
            sizeTiny    = tiny;
            sizeSmall   = 0.025f * base;
            sizeMedium  = 0.033333335f * base;
            sizeLarge   = 0.045454547f * base;
            sizeXLarge  = 0.06666667f * base;
            sizeXXLarge = 0.1f * base;
            sizeHuge    = base * 0.2f;
        } catch(LayoutException ex) { }
    }

    /**
     * A span that swaps in a typeface for both measuring and drawing, so laid-out widths match the
     * drawn glyphs.
     */
    public static class FontSpan extends MetricAffectingSpan {

        public final Typeface typeface;

        public FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                applyFont(ds);
            } catch(LayoutException ex) { }
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            try {
                applyFont(paint);
            } catch(LayoutException ex) { }
        }

        /**
         * Puts the span's typeface on the paint while keeping the styles the previous typeface
         * had.
         */
        public final void applyFont(Paint paint) {
            try {
                Typeface old = paint.getTypeface();
                int oldStyle = old != null ? old.getStyle() : android.graphics.Typeface.NORMAL;

                // Styles the new typeface lacks are simulated on the paint
                int fake = oldStyle & ~typeface.getStyle();
                // fake holds the style bits the old typeface had and the new one lacks. Example:
                // an old BOLD_ITALIC (3) and a plain new typeface (0) give 3, so bold is faked and
                // text is skewed by -0.25; a BOLD new typeface gives 2, which adds only the skew.
                if ((fake & android.graphics.Typeface.BOLD) != 0) {
                    paint.setFakeBoldText(true);
                }

                if ((fake & android.graphics.Typeface.ITALIC) != 0) {
                    paint.setTextSkewX(-0.25f);
                }

                paint.setTypeface(typeface);
            } catch(LayoutException ex) { }
        }

    }

}
