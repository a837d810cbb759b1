package app.cart.model

/**
 * One line under an ordered item: a selection-group title, a chosen option with its price, or a
 * special-instructions line. id is -1 unless the line needs its own identity.
 */
data class OptionDetailModel(
    val id: Long,
    val name: String?,
    val price: String?,
    val isFreeOption: Boolean,
    val isSelected: Boolean,
    val isTitle: Boolean,
    val isSpecialInstructions: Boolean,
    val isOption: Boolean
)
