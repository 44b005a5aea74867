package com.samsung.accessory.a.a;

import android.content.Context;

import text.StringTableA;
import text.StringTableJ;

public class b extends com.samsung.android.sdk.accessory.b {
    // Registers this implementation as the shared instance.
    static {
        try {
            com.samsung.android.sdk.accessory.b.a_4 = new b();
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final void a(int i) {
        try {
            d_2.b(i);
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final void a(Context context) {
        try {
            if (!d_2.a()) {
                int maxBytes = d_2.a(context) ? 2621440 : 7340032;
                int seed = StringTableA.seed();
                d_2.a(new e_2(context, StringTableA.decode(3, 92, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 80, 9)), maxBytes));
            }
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final a b(int i) {
        return d_2.a(i);
    }
}
