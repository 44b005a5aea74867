/*
 * Collects border settings as loose key/value pairs and turns them into a BorderSpec. Callers put
 * values into the map, then call build or readAttributes. That first derives a default color,
 * width and radius, then fills each side's color and width and each corner's radius, falling back
 * to those defaults for any absent key. The width and radius defaults change when none of a set of
 * keys is present and the map matches one of two presets. The map and the spec are shared fields,
 * so each build reuses and overwrites the same spec object.
 */
package app.border;

import android.graphics.Color;

import app.strings.StringHelper;

import encoding.NumberDecoder;
import encoding.StringDecoderB;
import encoding.StringDecoderE;

import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableJ;
import codec.StringTableM;

import cipher.StringTableGA;

import java.util.HashMap;
import java.util.Map;

// 边框配置读取
public class BorderConfigReader {
    /**
     * Raw settings by key; widths and radii must be stored as Float and colors as Integer, because
     * getFloat and getInt cast without converting.
     */
    public final Map<String, Object> values = new HashMap<>();
    /**
     * Filled in place by the read methods and returned by build, so repeated builds return the
     * same instance with its fields overwritten.
     */
    public final BorderSpec attributes = new BorderSpec();

    // 默认颜色
    public int color;

    // 默认宽
    public float defaultWidth;

    // 默认半径
    public float defaultRadius;

    // put
    public BorderConfigReader put(String name, Object value) {
        // Returns this so puts can be chained; a later put with the same key replaces the earlier
        // value.
        try {
            values.put(name, value);
            return this;
        } catch (ConfigException ignore) {
        }
        // Reached only when the map write throws ConfigException.
        return null;
    }

    /** The name ComponentBase gives readAttributes. */
    public BorderSpec build() {
        return readAttributes();
    }

    // 读取属性
    public BorderSpec readAttributes() {
        // Order matters: readDefaults must run first because the other three readers use color,
        // defaultWidth and defaultRadius as fallbacks; called alone they would use whatever those
        // fields last held, which is zero on a fresh reader.
        try {
            // 读取默认值
            readDefaults();

            // 读取颜色
            readColors();

            // 读取宽
            readWidths();

            // 读取半径
            readRadii();

            return attributes;
        } catch (ConfigException ignore) {
        }
        // Reached only when a step throws ConfigException; other runtime exceptions, such as a
        // failed cast, propagate to the caller.
        return null;
    }

    public final boolean hasRequiredKeys() {
        try {
            int seed;
            // True as soon as any of the fourteen looked-up keys has a non-null value; the ||
            // chain stops at the first hit, and a key mapped to null counts as missing.
            return values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0 ? StringDecoderE.b(69, "") : "", 6)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed == 0 ? "" : NumberDecoder.b("", 9), 1)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed != 0 ? StringDecoder.b("", 64, 119) : "", 3)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed == 0 ? "" : StringTableM.b(81, 126, ""), 5)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed != 0 ? StringTableA.b(112, 106, "") : "", 3)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0 ? "" : StringTableG.b(47, 118, ""), 3)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed == 0 ? "" : StringDecoderB.b("", 5, 65), 5)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed != 0 ? NumberDecoder.b("", 27) : "", 4)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0 ? "" : StringTableM.b(112, 112, ""), 4)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed == 0 ? "" : StringHelper.transform("", 85), 3)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 2 % seed != 0 ? StringTableGA.b(32, "") : "", 2)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 5 % seed != 0 ? StringDecoder.b("", 17, 63) : "", 4)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 3 % seed == 0 ? "" : StringTableJ.b("", 62, 38), 2)) != null
                    || values.get(StringHelper.transform((seed = StringHelper.randomOneToSeventyFive()) * 4 % seed == 0 ? "" : StringTableA.b(28, 85, ""), 1)) != null;
        } catch (ConfigException ignore) {
        }
        return false;
    }

    public final boolean matchesPreset() {
        try {
            int seed;
            // The casts throw ClassCastException if a stored value has another type, and that is
            // not caught here.
            String stringValue = (String) values.get(StringTableG.b(57, 4, (seed = StringTableG.a()) * 3 % seed != 0 ? StringTableG.b(69, 56, "") : ""));
            Integer intValue = (Integer) values.get(StringTableG.b(62, 4, (seed = StringTableG.a()) * 2 % seed == 0 ? "" : StringTableM.b(51, 87, "")));
            // A missing string value fails because equalsIgnoreCase returns false for null; the
            // integer only has to be present, its value is never compared.
            return StringTableG.b(68, 3, (seed = StringTableG.a()) * 4 % seed != 0 ? StringTableGA.b(50, "") : "").equalsIgnoreCase(stringValue) && intValue != null;
        } catch (ConfigException ignore) {
        }
        return false;
    }

    public final boolean matchesAlternatePreset() {
        try {
            int seed;
            // Same test as matchesPreset, over a different pair of keys and a different expected
            // string.
            String stringValue = (String) values.get(StringTableGA.b(3, (seed = StringTableGA.a()) * 3 % seed == 0 ? "" : StringDecoder.b("", 29, 90)));
            Integer intValue = (Integer) values.get(StringTableGA.b(5, (seed = StringTableGA.a()) * 2 % seed == 0 ? "" : StringDecoder.b("", 69, 109)));
            return StringTableGA.b(5, (seed = StringTableGA.a()) * 5 % seed != 0 ? StringTableM.b(29, 93, "") : "").equalsIgnoreCase(stringValue) && intValue != null;
        } catch (ConfigException ignore) {
        }
        return false;
    }

    public final int getInt(String key, int defaultValue) {
        try {
            Integer value = (Integer) values.get(key);
            // Example: with no entry for key, getInt(key, 5) returns 5; a stored Float makes the
            // cast throw instead of converting.
            return value == null ? defaultValue : value;
        } catch (ConfigException ignore) {
        }
        return 0;
    }

    // 读取默认值
    public final void readDefaults() {
        try {
            int seed;

            // 颜色
            color = getInt(StringTableA.b(4, 55, (seed = StringTableA.a()) * 5 % seed == 0 ? "" : StringTableA.b(56, 25, "")), Color.parseColor(StringTableA.b(3, 27, (seed = StringTableA.a()) * 5 % seed != 0 ? StringDecoderE.b(83, "") : "")));

            // 宽
            defaultWidth = getFloat(StringTableA.b(3, 99, (seed = StringTableA.a()) * 5 % seed == 0 ? "" : StringTableJ.b("", 89, 61)), 0);

            // 半径
            defaultRadius = getFloat(StringTableA.b(3, 126, (seed = StringTableA.a()) * 3 % seed != 0 ? StringHelper.transform("", 17) : ""), 0);

            // With none of the required keys present and the first preset matched, the width and
            // radius defaults are re-read from other keys with fallbacks 1 and 10, replacing the
            // values just read.
            if (!hasRequiredKeys() && matchesPreset()) {
                defaultWidth = getFloat(StringTableA.b(6, 36, (seed = StringTableA.a()) * 5 % seed == 0 ? "" : StringDecoderE.b(19, "")), 1);
                defaultRadius = getFloat(StringTableA.b(6, 15, (seed = StringTableA.a()) * 2 % seed != 0 ? StringDecoder.b("", 44, 92) : ""), 10);
            }

            // Runs after the first preset check, so if both presets match, the width read here
            // wins while the radius from the first preset stays.
            if (!hasRequiredKeys() && matchesAlternatePreset()) {
                defaultWidth = getFloat(StringTableA.b(5, 17, (seed = StringTableA.a()) * 4 % seed != 0 ? StringTableJ.b("", 55, 56) : ""), 1);
            }
        } catch (ConfigException ignore) {
        }
    }

    // 读取颜色
    public final void readColors() {
        try {
            int seed;
            // Each side's color falls back to the default color set by readDefaults.
            attributes.leftColor = getInt(StringTableG.b(49, 3, (seed = StringTableG.a()) * 3 % seed == 0 ? "" : NumberDecoder.b("", 52)), color);
            attributes.rightColor = getInt(StringTableG.b(65, 6, (seed = StringTableG.a()) * 2 % seed != 0 ? StringDecoderE.b(79, "") : ""), color);
            attributes.bottomColor = getInt(StringTableG.b(49, 6, (seed = StringTableG.a()) * 5 % seed != 0 ? NumberDecoder.b("", 8) : ""), color);
            attributes.topColor = getInt(StringTableG.b(28, 2, (seed = StringTableG.a()) * 3 % seed != 0 ? StringTableJ.b("", 14, 122) : ""), color);
        } catch (ConfigException ignore) {
        }
    }

    // 读取半径
    public final void readRadii() {
        try {
            int seed;
            // Each corner falls back to defaultRadius, for example 10 when the first preset
            // applied and the corner's own key is absent.
            attributes.topLeftRadius = getFloat(NumberDecoder.b((seed = NumberDecoder.a()) * 4 % seed == 0 ? "" : StringDecoderB.b("", 74, 80), 3), defaultRadius);
            attributes.topRightRadius = getFloat(NumberDecoder.b((seed = NumberDecoder.a()) * 5 % seed == 0 ? "" : StringDecoderB.b("", 95, 4), 3), defaultRadius);
            attributes.bottomRightRadius = getFloat(NumberDecoder.b((seed = NumberDecoder.a()) * 3 % seed != 0 ? StringHelper.transform("", 65) : "", 3), defaultRadius);
            attributes.bottomLeftRadius = getFloat(NumberDecoder.b((seed = NumberDecoder.a()) * 4 % seed != 0 ? StringTableJ.b("", 87, 90) : "", 1), defaultRadius);
        } catch (ConfigException ignore) {
        }
    }

    // 读取宽
    public final void readWidths() {
        try {
            int seed;
            // Each side falls back to defaultWidth; if all sides end up with the same width and
            // color and no radius, BorderRenderer treats the spec as uniform.
            attributes.leftWidth = getFloat(StringTableA.b(5, 84, (seed = StringTableA.a()) * 5 % seed == 0 ? "" : StringDecoderE.b(123, "")), defaultWidth);
            attributes.rightWidth = getFloat(StringTableA.b(5, 74, (seed = StringTableA.a()) * 2 % seed == 0 ? "" : NumberDecoder.b("", 125)), defaultWidth);
            attributes.bottomWidth = getFloat(StringTableA.b(5, 125, (seed = StringTableA.a()) * 3 % seed != 0 ? StringTableA.b(115, 79, "") : ""), defaultWidth);
            attributes.topWidth = getFloat(StringTableA.b(3, 79, (seed = StringTableA.a()) * 5 % seed == 0 ? "" : StringTableJ.b("", 76, 26)), defaultWidth);
        } catch (ConfigException ignore) {
        }
    }

    public final float getFloat(String key, float defaultValue) {
        try {
            Float value = (Float) values.get(key);
            // Example: a stored 2f returns 2.0, a stored Integer 2 throws ClassCastException
            // rather than being widened, and an absent key returns defaultValue.
            return value == null ? defaultValue : value;
        } catch (ConfigException ignore) {
        }
        // Reached only if the lookup throws ConfigException.
        return 0;
    }
}
