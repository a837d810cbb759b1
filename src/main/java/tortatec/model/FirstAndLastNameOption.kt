/*
 * Models the name-entry checkout row: first and last name are private and fixed, while showError
 * can be changed after construction. Equality and hashing cover both names and showError.
 */
package tortatec.model

class FirstAndLastNameOption(
  private val firstName: String,
  private val lastName: String,
  var showError: Boolean = false
) : TortaTecRow {

  override val type = TortaTecRow.RowType.FIRST_AND_LAST_NAME_OPTION

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FirstAndLastNameOption

    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (showError != other.showError) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    // showError feeds the hash, so changing it on an instance already stored in a hashed set or
    // map makes it unreachable by lookup.
    result = 31 * result + showError.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiFirstAndLastNameOption(firstName=$firstName, lastName=$lastName, showError=$showError)"
  }

}
