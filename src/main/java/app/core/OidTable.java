/*
 * Builds two lookup tables once, at class load, and uses the first to rewrite algorithm
 * identifiers. curveByOid sends many source identifiers to a smaller set of targets, so several
 * keys share one value. curveByAlias sends strings produced by NumberDecoder.decode to targets.
 * convert either unwraps a parameterized identifier, or looks the algorithm up in curveByOid and
 * pairs the result with empty parameters. Both maps are public, raw and mutable, so any later put
 * by other code also changes what convert returns.
 */
package app.core;

import app.strings.StringHelper;

import app.decode.NumberDecoder;
import app.decode.StringDecoderE;
import app.decode.StringDecoderB;

import app.gtables.StringTableGA;

import app.tables.StringDecoder;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;

import java.util.HashMap;
import java.util.Map;

public class OidTable
{
    /**
     * Keyed by identifier; the values are the targets that convert casts to ObjectIdentifier. A
     * later put with an equal key replaces the earlier value, so order in the static block matters
     * if two constants are equal.
     */
    public static Map curveByOid = new HashMap();
    /**
     * Keyed by decoded string; each target below gets one or more aliases, and two aliases
     * decoding to the same string would leave only the later one.
     */
    public static Map curveByAlias = new HashMap();

    static
    {
        // Filling stops at the first CryptoException2: entries put before it stay, the rest of
        // both maps are skipped, and the class still loads.
        try {
        // Both linked keys resolve to the same target as SourceOids.SECOND_TARGET_KEY below,
        // giving three keys for that value.
        curveByOid.put(BaseOids.LINKED_KEY, SourceOids.SECOND_TARGET);
        curveByOid.put(BaseOids.LINKED_OTHER_KEY, SourceOids.SECOND_TARGET);
        curveByOid.put(BaseOids.KEY, BaseOids.TARGET);

        // MAIN keys from this class, from the three source classes after it and from TargetOids
        // itself all land on the same four TargetOids.MAIN targets, in first-to-fourth order.
        curveByOid.put(SourceOids.MAIN_FIRST_KEY, TargetOids.MAIN_FIRST);
        curveByOid.put(SourceOids.MAIN_SECOND_KEY, TargetOids.MAIN_SECOND);
        curveByOid.put(SourceOids.MAIN_THIRD_KEY, TargetOids.MAIN_THIRD);
        curveByOid.put(SourceOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);
        curveByOid.put(SourceOids.FIRST_TARGET_KEY, SourceOids.FIRST_TARGET);
        curveByOid.put(SourceOids.SECOND_TARGET_KEY, SourceOids.SECOND_TARGET);
        curveByOid.put(SourceOids.THIRD_TARGET_KEY, SourceOids.THIRD_TARGET);
        // Six keys in total, across five classes, resolve to BaseOids.TARGET.
        curveByOid.put(SourceOids.BASE_KEY, BaseOids.TARGET);

        curveByOid.put(AlternateSourceOids.BASE_KEY, BaseOids.TARGET);
        curveByOid.put(AlternateSourceOids.MAIN_FIRST_KEY, TargetOids.MAIN_FIRST);
        curveByOid.put(AlternateSourceOids.MAIN_SECOND_KEY, TargetOids.MAIN_SECOND);
        curveByOid.put(AlternateSourceOids.MAIN_THIRD_KEY, TargetOids.MAIN_THIRD);
        curveByOid.put(AlternateSourceOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);
        curveByOid.put(AlternateSourceOids.BASE_OTHER_KEY, BaseOids.TARGET);

        curveByOid.put(ExtraSourceOids.BASE_KEY, BaseOids.TARGET);
        curveByOid.put(ExtraSourceOids.MAIN_FIRST_KEY, TargetOids.MAIN_FIRST);
        curveByOid.put(ExtraSourceOids.MAIN_SECOND_KEY, TargetOids.MAIN_SECOND);
        curveByOid.put(ExtraSourceOids.MAIN_THIRD_KEY, TargetOids.MAIN_THIRD);
        curveByOid.put(ExtraSourceOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);
        // The only ExtraSourceOids entry outside the BASE/MAIN pattern; it shares
        // PairedOids.FIRST_TARGET with PairedOids.FIRST_KEY.
        curveByOid.put(ExtraSourceOids.PAIRED_KEY, PairedOids.FIRST_TARGET);
        // FurtherSourceOids has no key of its own beyond the BASE and MAIN mappings.
        curveByOid.put(FurtherSourceOids.BASE_KEY, BaseOids.TARGET);
        curveByOid.put(FurtherSourceOids.MAIN_FIRST_KEY, TargetOids.MAIN_FIRST);
        curveByOid.put(FurtherSourceOids.MAIN_SECOND_KEY, TargetOids.MAIN_SECOND);
        curveByOid.put(FurtherSourceOids.MAIN_THIRD_KEY, TargetOids.MAIN_THIRD);
        curveByOid.put(FurtherSourceOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);

        curveByOid.put(TargetOids.MAIN_FIRST_KEY, TargetOids.MAIN_FIRST);
        curveByOid.put(TargetOids.MAIN_SECOND_KEY, TargetOids.MAIN_SECOND);
        curveByOid.put(TargetOids.MAIN_THIRD_KEY, TargetOids.MAIN_THIRD);
        curveByOid.put(TargetOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);
        curveByOid.put(TargetOids.ALT_FIRST_KEY, TargetOids.ALT_FIRST);
        curveByOid.put(TargetOids.ALT_SECOND_KEY, TargetOids.ALT_SECOND);
        curveByOid.put(TargetOids.ALT_THIRD_KEY, TargetOids.ALT_THIRD);
        curveByOid.put(TargetOids.ALT_FOURTH_KEY, TargetOids.ALT_FOURTH);

        // Each ALT target is reached from its plain, OTHER and EXTENDED key, so three keys per
        // target; ALT_FOURTH gains a fourth from RedirectOids below.
        curveByOid.put(TargetOids.ALT_FIRST_OTHER_KEY, TargetOids.ALT_FIRST);
        curveByOid.put(TargetOids.ALT_SECOND_OTHER_KEY, TargetOids.ALT_SECOND);
        curveByOid.put(TargetOids.ALT_THIRD_OTHER_KEY, TargetOids.ALT_THIRD);
        curveByOid.put(TargetOids.ALT_FOURTH_OTHER_KEY, TargetOids.ALT_FOURTH);
        curveByOid.put(TargetOids.ALT_FIRST_EXTENDED_KEY, TargetOids.ALT_FIRST);
        curveByOid.put(TargetOids.ALT_SECOND_EXTENDED_KEY, TargetOids.ALT_SECOND);
        curveByOid.put(TargetOids.ALT_THIRD_EXTENDED_KEY, TargetOids.ALT_THIRD);
        curveByOid.put(TargetOids.ALT_FOURTH_EXTENDED_KEY, TargetOids.ALT_FOURTH);

        curveByOid.put(PairedOids.SECOND_KEY, PairedOids.SECOND_TARGET);
        curveByOid.put(PairedOids.FIRST_KEY, PairedOids.FIRST_TARGET);
        curveByOid.put(PairedOids.THIRD_KEY, PairedOids.THIRD_TARGET);

        // Both keys share the single SharedTargetOids target.
        curveByOid.put(SharedTargetOids.KEY, SharedTargetOids.TARGET);
        curveByOid.put(SharedTargetOids.OTHER_KEY, SharedTargetOids.TARGET);

        curveByOid.put(MatchedOids.FIRST_KEY, MatchedOids.FIRST_TARGET);
        curveByOid.put(MatchedOids.SECOND_KEY,   MatchedOids.SECOND_TARGET);

        // RedirectOids owns no targets; its keys are redirected to TargetOids.ALT_FOURTH and
        // MAIN_FOURTH.
        curveByOid.put(RedirectOids.ALT_FOURTH_KEY, TargetOids.ALT_FOURTH);
        curveByOid.put(RedirectOids.MAIN_FOURTH_KEY, TargetOids.MAIN_FOURTH);

        curveByOid.put(SingleMappingOids.KEY, SingleMappingOids.TARGET);

        // each alias is decoded at load time; the check value only selects the decoder input
        int check = NumberDecoder.seed();
        // seed() is re-read before every put, and the ternary result is what NumberDecoder.decode
        // turns into the key. A seed of 0 makes the % throw ArithmeticException, which is not a
        // CryptoException2, so it escapes the static block and class initialisation fails.
        curveByAlias.put(NumberDecoder.decode(check * 2 % check != 0 ? StringDecoderE.decode(11, "") : "", 4), BaseOids.TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 3 % check == 0 ? "" : StringTableM.decode(92, 33, ""), 2), TargetOids.MAIN_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check == 0 ? "" : StringTableJ.decode("", 90, 10), 2), TargetOids.MAIN_SECOND);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check != 0 ? StringTableG.decode(69, 91, "") : "", 1), TargetOids.MAIN_THIRD);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check == 0 ? "" : StringDecoderB.decode("", 20, 86), 2), TargetOids.MAIN_FOURTH);
        check = NumberDecoder.seed();
        // EXTRA_FIRST and EXTRA_SECOND appear only in this map, never as a curveByOid value, so
        // convert never returns them.
        curveByAlias.put(NumberDecoder.decode(check * 3 % check == 0 ? "" : StringDecoderB.decode("", 72, 72), 3), TargetOids.EXTRA_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check != 0 ? StringTableGA.decode(26, "") : "", 3), TargetOids.EXTRA_SECOND);

        // A second alias for each of the same seven targets, in the same order as the group above.
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check == 0 ? "" : StringDecoder.decode("", 52, 92), 2), BaseOids.TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 3 % check == 0 ? "" : StringDecoderE.decode(63, ""), 5), TargetOids.MAIN_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringTableM.decode(16, 51, "") : "", 2), TargetOids.MAIN_SECOND);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringDecoderB.decode("", 72, 86) : "", 5), TargetOids.MAIN_THIRD);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringTableM.decode(76, 1, "") : "", 3), TargetOids.MAIN_FOURTH);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check == 0 ? "" : StringHelper.decode("", 46), 3), TargetOids.EXTRA_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 103, 94) : "", 2), TargetOids.EXTRA_SECOND);

        // One alias each for the four ALT targets, which curveByOid reaches through several keys.
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check == 0 ? "" : NumberDecoder.decode("", 32), 2), TargetOids.ALT_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.decode("", 120, 76), 5), TargetOids.ALT_SECOND);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check == 0 ? "" : StringTableGA.decode(99, ""), 2), TargetOids.ALT_THIRD);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check != 0 ? NumberDecoder.decode("", 110) : "", 3), TargetOids.ALT_FOURTH);

        check = NumberDecoder.seed();
        // The VARIANT targets, like the EXTRA ones, are reachable only by alias.
        curveByAlias.put(NumberDecoder.decode(check * 5 % check == 0 ? "" : StringTableG.decode(3, 92, ""), 5), TargetOids.VARIANT_FIRST);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check != 0 ? StringTableM.decode(58, 72, "") : "", 5), TargetOids.VARIANT_SECOND);

        check = NumberDecoder.seed();
        // From here on each target already has a curveByOid key; these add string aliases for the
        // SharedTargetOids, MatchedOids, SourceOids, PairedOids and SingleMappingOids targets.
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringDecoderB.decode("", 77, 122) : "", 3), SharedTargetOids.TARGET);

        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check == 0 ? "" : StringTableJ.decode("", 82, 45), 5), MatchedOids.FIRST_TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check != 0 ? StringDecoderE.decode(108, "") : "", 1), MatchedOids.SECOND_TARGET);

        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 3 % check == 0 ? "" : StringTableGA.decode(104, ""), 3), SourceOids.FIRST_TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check != 0 ? StringHelper.decode("", 85) : "", 4), SourceOids.SECOND_TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check != 0 ? StringDecoderB.decode("", 73, 102) : "", 4), SourceOids.THIRD_TARGET);

        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 4 % check == 0 ? "" : StringTableM.decode(82, 117, ""), 2), PairedOids.SECOND_TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 2 % check == 0 ? "" : StringDecoder.decode("", 87, 38), 2), PairedOids.FIRST_TARGET);
        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 3 % check != 0 ? StringHelper.decode("", 20) : "", 3), PairedOids.THIRD_TARGET);

        check = NumberDecoder.seed();
        curveByAlias.put(NumberDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("", 109, 71) : "", 2), SingleMappingOids.TARGET);
        } catch (CryptoException2 ex) {}
    }

    // Maps an algorithm identifier to its target; a parameterized algorithm carries the target in its parameters.
    public AlgorithmIdentifier convert(AlgorithmIdentifier algId)
    {
        try {
        // Checked first, so PARAMETERIZED is never looked up in curveByOid; the inner identifier
        // is returned as getInnerAlgorithm gives it, not rebuilt with empty parameters.
        if (algId.getAlgorithm().equals(SourceOids.PARAMETERIZED))
        {
            return WrappedAlgorithmParams.getInstance(algId.getParameters()).getInnerAlgorithm();
        }

        // Any original parameters are dropped and replaced by EmptyParameters.INSTANCE. An
        // algorithm with no entry makes get return null, and that null is passed on as the
        // identifier.
        return new AlgorithmIdentifier((ObjectIdentifier)curveByOid.get(algId.getAlgorithm()), EmptyParameters.INSTANCE);
        } catch (CryptoException2 cex) {}
        // Reached only when a CryptoException2 is caught, since both paths in the try return;
        // callers then get null.
        return null;
    }
}
