/*
 * Identifier holding one String, stored as given with no null check.
 */
package ids;

public class StringIdentifier implements Identifier {
  private final String value;
  
  public StringIdentifier(String value) {
    this.value = value;
  }
  
  public String getValue() {
    return value;
  }
}
