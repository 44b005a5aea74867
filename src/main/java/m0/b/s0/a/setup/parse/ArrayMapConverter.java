/*
 * Converts a String array of alternating keys and values into a HashMap. Input that is not a
 * String array, and an array of odd length, are both turned into InvalidJsonError.
 */
package m0.b.s0.a.setup.parse;

import java.util.HashMap;

import decoding.NumberDecoder;

import m0.b.s0.a.q1.errors.InvalidJsonError;

import tables.StringTableA;
import tables.StringTableG;

public class ArrayMapConverter implements MapConverter {

    /**
     * Both constructor arguments are ignored, and the converter keeps no state.
     */
    public ArrayMapConverter(int index1, int index2) {}

    @Override
    public HashMap<String, String> toMap(Object input) {
        String[] inputArray = null;

        try {
            // A cast failure here means the input was not a String array.
            inputArray = (String[])input;
        } catch (ClassCastException e) {
            int seed;
            throw new InvalidJsonError(StringTableA.decode(3, 21,
                    (seed = StringTableA.seed()) * 3 % seed != 0 ? StringTableG.decode(67, 49, "")
                    : ""));
        }

        HashMap outputMap = new HashMap<String, String>();

        try {
            // Reads pairs from even indexes: {"a","1","b","2"} gives a→1 and b→2. A repeated key
            // keeps the value of its last pair.
            for (int i = 0; i < inputArray.length; i += 2) {
                outputMap.put(inputArray[i], inputArray[i + 1]);
            }
        } catch (IndexOutOfBoundsException e) {
            int seed;
            throw new InvalidJsonError(StringTableA.decode(4, 113,
                    (seed = StringTableA.seed()) * 3 % seed != 0 ? NumberDecoder.decode("", 50) : ""));
        }

        return outputMap;
    }
}
