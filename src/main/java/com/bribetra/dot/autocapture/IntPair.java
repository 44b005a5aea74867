/*
 * Holds a serializable pair of ints that cannot change after construction, exposed both as public
 * final fields and through getters. The static of method is shorthand for the constructor.
 */
package com.bribetra.dot.autocapture;

import java.io.Serializable;

public final class IntPair implements Serializable {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static IntPair of(int first, int second) {
        return new IntPair(first, second);
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
