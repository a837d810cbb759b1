package popupheader

/**
 * How the pop-up menu header folds its description: the lines shown while collapsed.
 */
class PopupMenuHeader(val collapsedMaxLines: Int = 3)
