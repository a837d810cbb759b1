/*
 * Holds a menu item search by barcode within a popup event; both strings are required.
 */
package app.input

data class SearchPopupMenuItemInput(
  val barcode: String, 
  val popupEventId: String
)
