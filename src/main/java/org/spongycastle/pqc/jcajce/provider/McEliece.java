/*
 * Registers a fixed list of algorithm mappings with a configurable provider when
 * Mappings.configure runs. Each addAlgorithm call gets a key and a value, each produced by
 * StringDecoder.decode from a conditionally chosen input plus two integers, and two keys also
 * append the string form of a McEliece object identifier. Every condition draws a fresh value from
 * StringDecoder.seed, so the seed calls happen strictly in source order, key before value. A
 * failure of the caught type stops the remaining registrations but keeps those already added.
 */
package org.spongycastle.pqc.jcajce.provider;

import app.strings.StringHelper;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import tables.StringTableGA;

import decoding.StringTableA;
import decoding.StringDecoder;
import decoding.StringTableG;
import decoding.StringTableJ;
import decoding.StringTableM;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import org.spongycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.spongycastle.pqc.asn1.PQCObjectIdentifiers;

public class McEliece
{
    public static final String PREFIX = "";

    /**
     * Keeps no state between calls, so configuring the same provider twice repeats every
     * addAlgorithm call on it.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * Needs no setup, because configure receives the provider it works on as a parameter.
         */
        public Mappings()
        {
        }

        @Override
        public void configure(ConfigurableProvider provider)
        {
            // One try wraps the whole sequence, so an exception of the caught type skips every
            // later registration, leaves earlier ones in place and lets configure return normally;
            // other exception types, such as ArithmeticException, still propagate.
            try
            {
                    // Each condition fetches one seed value and uses it on both sides of the modulo.
                    int seed;
                    // Inside each conditional, seed is assigned before the modulo reads it. A zero
                    // seed makes the modulo throw ArithmeticException. For a nonzero seed whose
                    // product fits in an int, the remainder is zero: with seed 7, 5*7 = 35 and 35
                    // % 7 = 0, so this != test is false and the empty-string branch is taken.
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(119,73,""):"",44,2),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?NumberDecoder.decode("",66):"",42,1));
                    // The == form reaches the same result by the inverted test: with seed 7, 3*7 =
                    // 21 and 21 % 7 = 0, so the test is true and the empty string is chosen.
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringTableA.decode(15,98,""),10,5),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringTableJ.decode("",8,68),88,5));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringTableA.decode(66,120,""),43,5),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringDecoderB.decode("",28,119):"",63,1));
                    // The remainder is nonzero only if the product wraps. With seed 1500000000,
                    // 2*seed wraps to -1294967296, and -1294967296 % 1500000000 stays -1294967296,
                    // so the StringHelper.transform branch would be taken here.
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringHelper.transform("",105),85,1),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed!=0?StringTableGA.decode(69,""):"",110,2));

                    // String concatenation appends the text of the mcEliece identifier to the
                    // decoded prefix, so the registered key holds that text rather than the
                    // identifier object.
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringTableG.decode(92,106,""),47,4)+ PQCObjectIdentifiers.mcEliece,StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringDecoderB.decode("",35,45),114,2));

                    // Uses the same key shape as the previous call, but with mcElieceCca2, so each
                    // of the two identifiers gets its own entry.
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringTableM.decode(32,77,""),61,4)+ PQCObjectIdentifiers.mcElieceCca2,StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringTableJ.decode("",117,103),49,4));

                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?NumberDecoder.decode("",46):"",47,5),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed==0?"":StringTableGA.decode(37,""),94,4));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringHelper.transform("",74),64,3),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringHelper.transform("",10):"",77,4));

                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringDecoder.decode("",59,37):"",114,3),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringTableA.decode(19,4,""),55,2));
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(103,14,""):"",122,3),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringDecoderE.decode(3,""),84,5));

                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringTableG.decode(83,51,""):"",107,2),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringTableJ.decode("",49,3):"",80,4));
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringDecoderE.decode(43,""):"",34,3),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed==0?"":StringTableJ.decode("",78,28),34,5));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringTableGA.decode(42,""),91,3),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringDecoderE.decode(123,""),14,3));
                    provider.addAlgorithm(StringDecoder.decode(4*(seed=StringDecoder.seed())%seed==0?"":NumberDecoder.decode("",53),22,3),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringDecoderE.decode(16,""):"",47,2));
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringDecoderB.decode("",73,9):"",62,2),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringTableGA.decode(54,""),89,3));
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringTableG.decode(15,8,""):"",7,5),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringTableGA.decode(73,""),67,5));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringHelper.transform("",73):"",5,4),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringTableJ.decode("",83,112):"",28,4));
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed!=0?StringDecoder.decode("",71,119):"",86,2),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(93,89,""):"",103,3));
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringHelper.transform("",108),73,2),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?NumberDecoder.decode("",33):"",28,3));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringTableG.decode(51,86,""),36,3),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringTableA.decode(120,65,""),37,3));
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringTableA.decode(63,104,""),78,5),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed==0?"":StringTableGA.decode(122,""),27,2));
                    // Both sides use the != form with multiplier 5. With seed 4, each product is
                    // 20 and 20 % 4 = 0, so NumberDecoder.decode is skipped on both sides. The
                    // outer decodes then get only their integer pairs: 120 and 2 for the key, 92
                    // and 3 for the value.
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?NumberDecoder.decode("",57):"",120,2),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?NumberDecoder.decode("",31):"",92,3));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringDecoderB.decode("",36,33):"",117,2),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(39,68,""):"",63,2));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableG.decode(18,99,""):"",9,1),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableM.decode(5,63,""):"",56,1));
                    provider.addAlgorithm(StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringHelper.transform("",33):"",123,1),StringDecoder.decode(4*(seed=StringDecoder.seed())%seed==0?"":StringDecoder.decode("",16,94),9,4));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableM.decode(6,48,""):"",74,4),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringTableG.decode(115,72,""):"",109,2));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed==0?"":StringTableM.decode(92,24,""),81,5),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed!=0?StringHelper.transform("",69):"",122,3));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(95,26,""):"",27,3),StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringHelper.transform("",8),81,3));
                    provider.addAlgorithm(StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableJ.decode("",45,35):"",119,4),StringDecoder.decode(5*(seed=StringDecoder.seed())%seed!=0?StringTableA.decode(95,113,""):"",82,5));
                    // This is the final registration, and configure does nothing after it. A
                    // mapping added below this line still falls inside the try and shares its
                    // exception handling.
                    provider.addAlgorithm(StringDecoder.decode(3*(seed=StringDecoder.seed())%seed==0?"":StringTableG.decode(18,79,""),28,2),StringDecoder.decode(2*(seed=StringDecoder.seed())%seed==0?"":StringDecoder.decode("",28,14),113,4));
            }
            catch (McEliece$NullPointerException ignored)
            {
            }
        }
    }
}
