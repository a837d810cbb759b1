/*
 * Immutable Identifier holding a single int value set at construction.
 */
package ids;

public class IntIdentifier implements Identifier {
  private final int value;
  
  public IntIdentifier(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
}
