/*
 * Rows derive FIRST, LAST or DEFAULT from an index and a count that are set after construction.
 */
package app.dailyevents2

abstract class PositionedItem(
  private var index: Int = -1,
  private var count: Int = -1
) : DailyEventItem {
  enum class Position {
    FIRST,
    LAST,
    DEFAULT
  }

  fun setIndex(index: Int) {
    this.index = index
  }

  fun setCount(count: Int) {
    this.count = count
  }

  private val isFirst get() = index == 0
  private val isLast get() = index == count - 1

  /**
   * A lone row (index 0, count 1) or an unset one (-1, -1) is DEFAULT.
   */
  val position get() = when {
    isFirst && !isLast -> Position.FIRST
    !isFirst && isLast -> Position.LAST
    else -> Position.DEFAULT
  }
}
