/*
 * Holds three public constant arrays of integer identifiers, named GROUP_A, GROUP_B and GROUP_C.
 */
package app.di;

public final class AttrIds {
  public static final int[] GROUP_A = {
      2130903536,
      2130904065
  };

  public static final int[] GROUP_B = {
      2130903961
  };

  public static final int[] GROUP_C = {
      2130903239,
      2130903462,
      2130903663,
      2130904018,
      2130904089,
      2130904096
  };

}
