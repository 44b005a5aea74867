/*
 * Reorders a char array into a new array of the same length. Chars whose mask bit equals side take
 * the first four slots in their original order, and the rest fill the slots from index 4 onward.
 * The class also carries two mutable static ints and a final LOCK object.
 */
package com.app.crypto;

public final class CharPermuter {
    public static int intOne;
    public static int intTwo;
    public static final Object LOCK;
    static {
        try {
            LOCK = new Object();
        } catch (CharPermuterException e) {
            throw e;
        }
       
    }
   
    // Moves up to four chars whose mask bit equals side to the front; the rest follow from index 4.
    public static char[] permute(long mask, char[] array, int side) {
        try {
            int length = array.length;
            char[] result = new char[length];
            int front = 0;
            int back = 4;

            for (int index = 0; index < array.length; index++) {
                // Example: mask 0b0101, side 1 and "abcdef". a and c match and go to slots 0 and
                // 1; b and d go to slots 4 and 5. back then equals length, so e and f fill slots 2
                // and 3, giving "acefbd". Four or fewer chars come back unchanged.
                if ((mask >>> index & 1L) == side && front < 4 || back >= length) {
                    result[front] = array[index];
                    front++;
                } else {
                    result[back] = array[index];
                    back++;
                }
            }
            return result;
        } catch (CharPermuterException e) {
            return null;
        }
   }
}
