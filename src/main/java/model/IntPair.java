/*
 * Holds two int values fixed at construction and read back through getters.
 */
package model;

public class IntPair {

  private int first;
  private int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public int getSecond() {
    return second;
  }

  public int getFirst() {
    return first;
  }
}
