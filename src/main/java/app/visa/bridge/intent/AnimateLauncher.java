package app.visa.bridge.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import encoding.NumberDecoder;
import encoding.StringDecoderE;

import tables.StringTableGA;

import decoding.StringDecoder;
import decoding.StringTableA;
import decoding.StringTableG;
import decoding.StringTableJ;
import decoding.StringTableM;

import java.util.List;

import app.bridge.hex.HexChecker;
import app.visa.bridge.colors.ColorPalette;
import app.core3.AppContext;
import app.pipeline.Evaluator;

import net.dorlevan.android.implementation.visa_sensoring.activity.AnimateActivity;

public final class AnimateLauncher implements Evaluator {

    public final Context context;

    public AnimateLauncher(Context context) {
        this.context = context;
    }

    public final int resolveColor(String background) {

        try {
            int backColor = ColorPalette.visa_blue;
            int seed;

            // a later match overrides an earlier one
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 2 % seed == 0 ? ""
                    : StringTableG.decodeSelfDestructing(1, 37, ""), 6, 98)))
                backColor = ColorPalette.visa_blue;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 3 % seed == 0 ? ""
                    : StringTableJ.decodeSelfDestructing("", 124, 75), 4, 124)))
                backColor = ColorPalette.primary;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 2 % seed != 0
                    ? StringTableGA.decodeSelfDestructing(54, "") : "", 4, 44)))
                backColor = ColorPalette.primary_dark;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 3 % seed == 0 ? ""
                    : StringTableG.decodeSelfDestructing(14, 8, ""), 5, 115)))
                backColor = ColorPalette.visa_blue;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 4 % seed == 0 ? ""
                    : StringDecoderE.decodeSelfDestructing(123, ""), 1, 104)))
                backColor = ColorPalette.visa_gold;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 2 % seed != 0
                    ? StringDecoder.decodeSelfDestructing("", 65, 71) : "", 4, 27)))
                backColor = ColorPalette.visa_gold_light;
            seed = StringTableJ.seed();
            if (background.equals(StringTableJ.decodeSelfDestructing(seed * 5 % seed != 0
                    ? StringTableG.decodeSelfDestructing(39, 92, "") : "", 3, 106)))
                backColor = ColorPalette.white;

            return context.getResources().getColor(backColor);

        } catch (IntentError e) {
            return 0;
        }
    }

    @Override
    public int getMin() {
        return 1;
    }

    @Override
    public int getMax() {
        return 587;
    }

    @Override
    public int evaluate(AppContext window, List<String> environment, List<String> queue) {

        long gliderDelay = 5000L;
        int seed = StringTableA.seed();
        String backgroundColor = StringTableA.decodeSelfDestructing(2, 14,
                seed * 4 % seed != 0 ? StringTableM.decodeSelfDestructing(125, 16, "") : "");
        boolean pulseAnimate = false;
        boolean shimmerEffect = true;
        boolean fadeEffect = true;
        boolean animateReturn = true;

        try {
            if (environment.size() > 0 && !HexChecker.isBlank(environment.get(0))) {
                backgroundColor = environment.get(0);
            }

            if (environment.size() > 1 && !HexChecker.isBlank(environment.get(1))) {
                pulseAnimate = Boolean.parseBoolean(environment.get(1));
            }

            if (environment.size() > 2 && !HexChecker.isBlank(environment.get(2))) {
                shimmerEffect = Boolean.parseBoolean(environment.get(2));
            }

            if (environment.size() > 3 && !HexChecker.isBlank(environment.get(3))) {
                fadeEffect = Boolean.parseBoolean(environment.get(3));
            }

            if (environment.size() > 4 && !HexChecker.isBlank(environment.get(4))) {
                animateReturn = Boolean.parseBoolean(environment.get(4));
            }

            // a given delay is clamped to 2000..10000 ms
            if (environment.size() > 5 && !HexChecker.isBlank(environment.get(5))) {
                long durationMs = Integer.parseInt(environment.get(5));
                gliderDelay = durationMs >= 2000 ? (durationMs <= 10000 ? durationMs : 10000L) : 2000L;
            }
        } catch (NumberFormatException nfe) {
            return 1;
        } catch (Exception e) {
            return 2;
        }

        Bundle bundle = new Bundle();

        seed = StringTableA.seed();
        bundle.putInt(StringTableA.decodeSelfDestructing(5, 42,
                seed * 4 % seed == 0 ? "" : StringDecoderE.decodeSelfDestructing(120, "")), resolveColor(backgroundColor));
        seed = StringTableA.seed();
        bundle.putBoolean(StringTableA.decodeSelfDestructing(5, 35,
                seed * 2 % seed != 0 ? StringDecoder.decodeSelfDestructing("", 118, 120) : ""), pulseAnimate);
        seed = StringTableA.seed();
        bundle.putBoolean(StringTableA.decodeSelfDestructing(4, 56,
                seed * 4 % seed == 0 ? "" : StringTableJ.decodeSelfDestructing("", 25, 31)), shimmerEffect);
        seed = StringTableA.seed();
        bundle.putBoolean(StringTableA.decodeSelfDestructing(5, 116,
                seed * 3 % seed != 0 ? StringTableM.decodeSelfDestructing(43, 45, "") : ""), fadeEffect);
        seed = StringTableA.seed();
        bundle.putBoolean(StringTableA.decodeSelfDestructing(5, 105,
                seed * 3 % seed == 0 ? "" : NumberDecoder.decodeSelfDestructing("", 98)), animateReturn);
        seed = StringTableA.seed();
        bundle.putLong(StringTableA.decodeSelfDestructing(2, 13,
                seed * 2 % seed == 0 ? "" : StringDecoderE.decodeSelfDestructing(47, "")), gliderDelay);

        Intent intent = new Intent(this.context, AnimateActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);

        return 0;
    }
}
