package com.bribetra.dot.cpp;

public final class R {

    public static class NullPointerException extends RuntimeException {
    }

}
