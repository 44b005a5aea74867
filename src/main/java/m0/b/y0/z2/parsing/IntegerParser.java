/*
 * Singleton IdLookup that reads strings as color values through ColorParser rather than looking up
 * registered ids.
 */
package m0.b.y0.z2.parsing;

import app.bitmap.cache.ColorParser;

import app.views.ids.IdLookup;

public class IntegerParser implements IdLookup {
    public static final IntegerParser instance;

    static {
        instance = new IntegerParser();
    }

    public IntegerParser() {
    }

    public static IntegerParser getInstance() {
        return instance;
    }

    @Override // app.views.ids.IdLookup
    public Integer findId(String str) {
        Integer parsed = ColorParser.parseColor(str);
        return parsed;
    }

    @Override // app.views.ids.IdLookup
    public Integer findIdInType(String str, String str2) {
        try {
            Integer parsed = ColorParser.parseColor(str);
            // Falls back to the second string only when the first parses to null.
            if (parsed == null) {
                return findId(str2);
            }
            return parsed;
        } catch (ParserException unused) {
            return null;
        }
    }
}
