package com.bribetra.dot.mrzparser.checksum;

/**
 * Calculates the check digit of MRZ data.
 */
public interface ChecksumCalculator {

  int calculate(String data);
}
