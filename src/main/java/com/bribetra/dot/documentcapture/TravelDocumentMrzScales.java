/*
 * Holds two lookups: parseScaleType turns a scale type name into a code from 1 to 4, and getScale
 * turns that code into a scale factor.
 */
package com.bribetra.dot.documentcapture;

/**
 * Travel document MRZ scale types (1 = TD1, 2 = TD2, 3 = TD3, 4 = UNIVERSAL) and their corresponding scales.
 */
public final class TravelDocumentMrzScales {

    public static double getScale(int travelDocumentMrzType) {
        switch (travelDocumentMrzType) {
            case 1:
                return 0.67;
            case 2:
                return 0.71;
            case 3:
                return 0.93;
            case 4:
                return 0.80;
            default:
                // Any other code fails here, because throw null raises a NullPointerException.
                throw null;
        }
    }

    public static int parseScaleType(String value) {
        if (value == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive; e.g. "TD2" gives 2, which getScale maps to 0.71,
        // while "td2" throws IllegalArgumentException.
        switch (value) {
            case "TD1":
                return 1;
            case "TD2":
                return 2;
            case "TD3":
                return 3;
            case "UNIVERSAL":
                return 4;
            default:
                throw new IllegalArgumentException(
                        "No enum constant com.bribetra.dot.document.mrz.TravelDocumentMrzScaleType.".concat(value));
        }
    }

}
