/*
 * Holds an MRZ date's two-digit year, month and day as boxed Integers, readable as public fields
 * or through getters, so any part may be null.
 */
package com.bribetra.dot.mrzparser.element;

/**
 * Date of an MRZ field as its two-digit year, month and day.
 */
public final class Date {

  public final Integer year;
  public final Integer month;
  public final Integer day;


  public Date(Integer year, Integer month, Integer day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  /**
   * Same as the constructor; nothing is range-checked, so a month of 13 is kept as given.
   */
  public static Date of(Integer year, Integer month, Integer day) {
    return new Date(year, month, day);
  }

  public Integer getYear() {
    return this.year;
  }

  public Integer getMonth() {
    return this.month;
  }

  public Integer getDay() {
    return this.day;
  }

  @Override
  public String toString() {
    return "Date{" +
        "year=" + year +
        ", month=" + month +
        ", day=" + day +
        "}";
  }
}
