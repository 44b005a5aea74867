package com.salesforce.marketingcloud.events;

/** The trigger rules' comparison operators. */
public class g_2 {

  /** a equals, b_3 not equals, c less than, d greater than, e_4 at most, f at least. */
  public enum a {
    a, b_3, c, d, e_4, f
  }
}
