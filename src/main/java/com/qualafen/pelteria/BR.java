package com.qualafen.pelteria;

/**
 * Data binding variable and property ids of this module. Its layouts declare no variables, so only
 * the id that stands for every property is left.
 */
public class BR {
  public static final int _all = 0;
}
