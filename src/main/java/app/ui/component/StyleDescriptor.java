/*
 * Reads an element's style from a JSON object once, at construction, and keeps it in public
 * fields. The two alignments are mapped to ConditionType values with fixed defaults. Margin, size
 * and color are kept as raw strings. Margin and size are turned into numbers only when getMargin
 * or getSize is called, through DimensionUtils along the axis given by unitType. A missing JSON
 * key is logged at ERROR level and the field falls back to its default or to null, so the
 * constructor does not fail on incomplete input.
 */
package app.ui.component;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.cache.DimensionUtils;
import app.events.EventDispatcher;

import cipher.StringTableC;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import decoding.StringTableA;
import decoding.StringTableG;
import decoding.StringTableJ;
import decoding.StringTableM;

import app.codec.LogLevel;

import table.StringTableGA;

/**
 * Style properties of an element read from a JSON object: alignments, margin, size and color
 */
public class StyleDescriptor {

    //~ Instance fields ******************************************************************************************************************************************************************

    /**
     * The context used to resolve dimensions
     */
    public final Context context;

    /**
     * The horizontal alignment
     */
    public ConditionType horizontalAlign;

    /**
     * The vertical alignment
     */
    public ConditionType verticalAlign;

    /**
     * The dimension expression of the margin
     */
    public String marginKey;

    /**
     * The dimension expression of the size
     */
    public String sizeKey;

    /**
     * The color key
     */
    public String colorKey;

    /**
     * The axis along which dimensions are resolved
     */
    public final DragAxis unitType;

    //~ Methods **************************************************************************************************************************************************************************

    /**
     * Creates the descriptor and reads its fields from the given attributes
     *
     * @param attr        the JSON attributes
     * @param unitType    the axis along which dimensions are resolved
     * @param context     the context used to resolve dimensions
     */
    public StyleDescriptor(final JSONObject attr, final DragAxis unitType, final Context context) {

        // Both final fields are set before readFields runs. readFields reads only attr, so no
        // dimension is resolved during construction; resolution waits for the getters.
        this.unitType = unitType;
        this.context = context;
        this.readFields(attr);
    }

    /**
     * Returns the horizontal alignment
     *
     * @return the horizontal alignment
     */
    public ConditionType getHorizontalAlign() {

        return horizontalAlign;
    }

    /**
     * Returns the vertical alignment
     *
     * @return the vertical alignment
     */
    public ConditionType getVerticalAlign() {

        return verticalAlign;
    }

    /**
     * Returns the color key
     *
     * @return the color key
     */
    public String getColorKey() {

        // Null when the color key was absent from the JSON attributes.
        return colorKey;
    }

    /**
     * Returns the resolved margin
     *
     * @return the margin, or 0 on failure
     */
    public float getMargin() {

        float result;

        try {
            // The margin is resolved again from the stored key on every call, not cached. A null
            // marginKey, left by a missing key, is passed on to the resolver as is.
            result = resolveDimension(marginKey);
        } catch (ConfigParseException e) {
            result = 0.0f;
        }

        return result;
    }

    /**
     * Converts a dimension string into a float along the descriptor's axis. The horizontal flag is
     * true only for DragAxis.HORIZONTAL; any other axis, including null, is passed as false. A
     * ConfigParseException during parsing yields 0.0f, so callers never see that exception from
     * here.
     */
    public final float resolveDimension(final String key) {

        float result;

        try {
            final boolean horizontal = (unitType == DragAxis.HORIZONTAL);
            result = DimensionUtils.parseDimension(context, key, horizontal);
        } catch (ConfigParseException e) {
            result = 0.0f;
        }

        return result;
    }

    /**
     * Returns the resolved size
     *
     * @return the size, or 0 on failure
     */
    public float getSize() {

        float result;

        try {
            // Same path as getMargin, using sizeKey instead of marginKey.
            result = resolveDimension(sizeKey);
        } catch (ConfigParseException e) {
            result = 0.0f;
        }

        return result;
    }

    /**
     * Reads all style fields from the attributes
     */
    public final void readFields(final JSONObject attr) {

        // Each read method catches its own JSONException and sets a fallback, so a key missing in
        // one step does not stop the later steps. A ConfigParseException stops the remaining reads
        // and leaves their fields as they were.
        try {
            readMarginKey(attr);
            readHorizontalAlign(attr);
            readVerticalAlign(attr);
            readSizeKey(attr);
            readColorKey(attr);
        } catch (ConfigParseException e) {
            // Nothing to do
        }
    }

    /**
     * Returns the ConditionType whose token equals value exactly, with a case-sensitive comparison
     * and the tokens tried in the order written. A null value, an empty value or a value matching
     * no token returns the caller's default unchanged. A ConfigParseException returns null instead
     * of the default.
     */
    public final ConditionType parseAlign(final String value, ConditionType result) {

        try {
            if ( (value != null) && !value.isEmpty() ) {
                final int equalSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(equalSeed * 3 % equalSeed == 0 ? ""
                        : StringTableC.decode("", 65), 1))) {
                    return ConditionType.EQUAL;
                }
                final int notEqualSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(notEqualSeed * 2 % notEqualSeed != 0
                        ? StringTableM.decode(81, 55, "") : "", 4))) {
                    return ConditionType.NOT_EQUAL;
                }
                final int greaterSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(greaterSeed * 4 % greaterSeed == 0 ? ""
                        : StringTableGA.decode(89, ""), 5))) {
                    return ConditionType.GREATER;
                }
                final int lessSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(lessSeed * 2 % lessSeed == 0 ? ""
                        : StringTableJ.decode("", 17, 43), 6))) {
                    return ConditionType.LESS;
                }
                final int greaterEqualSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(greaterEqualSeed * 3 % greaterEqualSeed == 0 ? ""
                        : StringTableA.decode(21, 115, ""), 4))) {
                    return ConditionType.GREATER_EQUAL;
                }
                final int lessEqualSeed = NumberDecoder.seed();
                if (value.equals(NumberDecoder.decode(lessEqualSeed * 5 % lessEqualSeed != 0
                        ? StringTableC.decode("", 55) : "", 3))) {
                    return ConditionType.LESS_EQUAL;
                }
                return result;
            }
            return result;
        } catch (ConfigParseException e) {
            return null;
        }
    }

    /**
     * JSONObject.getString throws JSONException when the key is absent. That case is logged at
     * ERROR level and leaves marginKey null, which getMargin later passes to the resolver.
     */
    public final void readMarginKey(final JSONObject attr) {

        try {
            final int keySeed = StringDecoderB.seed();
            marginKey = attr.getString( StringDecoderB.decode(keySeed * 5 % keySeed == 0 ? ""
                : StringDecoderE.decode(113, ""), 5, 3));
        } catch (JSONException e) {
            EventDispatcher.instance.logError(e,
                LogLevel.ERROR);
            marginKey = null;
        }
    }

    /**
     * Reads the horizontal alignment
     *
     * @param attr    the JSON attributes
     */
    public final void readHorizontalAlign(final JSONObject attr) {

        // GREATER is used both when the key is absent and when its value matches no token. For
        // example, an unknown value string leaves horizontalAlign as GREATER.
        final ConditionType defaultValue = ConditionType.GREATER;

        try {
            final int keySeed = StringTableA.seed();
            final String hAlign = attr.getString( StringTableA.decode(4, 53,
                keySeed * 5 % keySeed != 0 ? StringTableM.decode(82, 21, "") : ""));
            horizontalAlign = parseAlign(hAlign, defaultValue);
        } catch (JSONException e) {
            EventDispatcher.instance.logError(e,
                LogLevel.ERROR);
            horizontalAlign = defaultValue;
        }
    }

    /**
     * Reads the vertical alignment
     *
     * @param attr    the JSON attributes
     */
    public final void readVerticalAlign(final JSONObject attr) {

        // NONE is the vertical default, both for a missing key and for a value that matches no
        // token.
        final ConditionType defaultValue = ConditionType.NONE;

        try {
            final int keySeed = NumberDecoder.seed();
            final String vAlign = attr.getString( NumberDecoder.decode(keySeed * 5 % keySeed != 0
                ? StringTableGA.decode(121, "") : "", 3));
            verticalAlign = parseAlign(vAlign, defaultValue);
        } catch (JSONException e) {
            EventDispatcher.instance.logError(e,
                LogLevel.ERROR);
            verticalAlign = defaultValue;
        }
    }

    /**
     * Works the same way as readMarginKey: an absent key is logged and sizeKey stays null, which
     * getSize then hands to resolveDimension.
     */
    public final void readSizeKey(final JSONObject attr) {

        try {
            final int keySeed = StringTableM.seed();
            sizeKey = attr.getString( StringTableM.decode(89, 6,
                keySeed * 5 % keySeed == 0 ? "" : StringTableC.decode("", 99)));
        } catch (JSONException e) {
            EventDispatcher.instance.logError(e,
                LogLevel.ERROR);
            sizeKey = null;
        }
    }

    /**
     * An absent key is logged and colorKey becomes null. No default color is set here.
     */
    public final void readColorKey(final JSONObject attr) {

        try {
            final int keySeed = StringDecoderE.seed();
            colorKey = attr.getString( StringDecoderE.decode(1,
                keySeed * 3 % keySeed != 0 ? StringTableG.decode(19, 101, "") : ""));
        } catch (JSONException e) {
            EventDispatcher.instance.logError(e,
                LogLevel.ERROR);
            colorKey = null;
        }
    }
}
