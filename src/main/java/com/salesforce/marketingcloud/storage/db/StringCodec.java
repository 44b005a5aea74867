package com.salesforce.marketingcloud.storage.db;

/** Holds the failure that the inbox table's statements catch. */
public final class StringCodec {

    private StringCodec() {
    }

    public static class ParseException extends RuntimeException {
    }
}
