package app.password.validation;

import app.order.model.OrderItem;

/**
 * Checks an option group's selection against its bounds. An OrderItem built for a group carries
 * the group's max as count, its included number as priority and its required number as limit; the
 * state checked is the number of enabled options in the group.
 */
public final class ItemValidator {
	/**
	 * The number of enabled options, children and options together.
	 */
	public static int stateOf(OrderItem orderItem) {
		return ItemLimitUtils.countActiveItems(orderItem);
	}

	/**
	 * At most count (the group's max) options; null or 0 means no maximum.
	 */
	public static boolean isCountValid(int state, Integer count) {
		return ItemLimitUtils.isAtMostLimit(state, count);
	}

	/**
	 * At most priority (the group's included number) options; null or 0 means no bound.
	 */
	public static boolean isPriorityValid(int state, Integer priority) {
		return ItemLimitUtils.isAtMostLimit(state, priority);
	}

	/**
	 * At least limit (the group's required number) options; null or 0 means none required.
	 */
	public static boolean isLimitValid(int state, Integer limit) {
		return ItemLimitUtils.isAtLeastLimit(state, limit);
	}
}
