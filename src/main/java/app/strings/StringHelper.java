/*
 * Supplies pseudo-random integers from 1 to 75 through several entry points that all return the
 * same kind of value, a position-keyed XOR over a string's characters, and pass-through methods
 * that return their string argument unchanged.
 */
package app.strings;

import java.util.Random;

public class StringHelper {
    public static int randomOneToSeventyFive() {
        try {
            Random random = new Random();
            // nextInt(75) yields 0 to 74, so adding one gives 1 to 75; a fresh Random is created
            // on every call.
            return random.nextInt(75) + 1;
        } catch (ActionException e) {
            return 0;
        }
    }

    public static String transform(String input, int indexOfTwo) {
        // The XOR key starts at indexOfTwo minus 13 and drops by 3 per character, masked with 95
        // to keep bits 0-4 and 6; for indexOfTwo 20 the masks are 7, 4, 1, then -2 & 95 = 94.
        int x = indexOfTwo - 13;
        try {
            char[] chars = input.toCharArray();
            int num_chars = chars.length;
            int i = 0;
            while (i != num_chars) {
                chars[i] = (char) (chars[i] ^ (x & 95));
                x -= 3;
                i++;
            }
            return String.valueOf(chars, 0, num_chars);
        } catch (ActionException e) {
            return null;
        }
    }

    public static int seed() {
        return randomOneToSeventyFive();
    }

    public static int randomSeed() {
        return randomOneToSeventyFive();
    }

    public static int nextRandom() {
        return randomOneToSeventyFive();
    }

    public static int nextSeed() {
        return randomOneToSeventyFive();
    }

    public static int key() {
        return randomOneToSeventyFive();
    }

    public static int nextKey() {
        return randomOneToSeventyFive();
    }

    public static int a() {
        return randomOneToSeventyFive();
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static String b(String s, int i) {
        return s;
    }

    public static String transformStringTable(String s, int i) {
        return s;
    }
}
