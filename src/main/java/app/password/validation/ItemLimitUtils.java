package app.password.validation;

import java.util.List;

import app.order.model.OptionItem;
import app.order.model.OrderItem;

public final class ItemLimitUtils {
	/**
	 * Counts the number of active options.
	 * @param orderItem - The order item to check.
	 * @return The number of active options.
	 */
	public static int countActiveItems(OrderItem orderItem) {

		// Children are counted together with options. Null lists are skipped, so an item with
		// neither gives 0.
		List<OptionItem> list = CollectionUtils.concatAll(orderItem.getChildren(), orderItem.getOptions());
		int count = 0;
		for (OptionItem optionItem : list) {
			if (optionItem.isEnabled()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Whether the current count is at most the limit.
	 * @param count - The count to check.
	 * @param limit - A max limit of the count.
	 * @return Whether the current count is at most the limit.
	 * If the limit is null or 0 then the current count is always at most the limit.
	 */
	public static boolean isAtMostLimit(int count, Integer limit) {
		// A limit of 0 means no limit, the same as null. For example, count 5 with limit 3 is
		// false, and with limit 0 it is true.
		return limit == null || limit == 0 || count <= limit;
	}

	/**
	 * Same rule as isAtMostLimit, including 0 and null meaning no limit.
	 */
	public static boolean isWithinLimit(int count, Integer limit) {
		return isAtMostLimit(count, limit);
	}

	/**
	 * Whether the current count is at least the limit.
	 * @param count - The count to check.
	 * @param limit - A min limit of the count.
	 * @return Whether the current count is at least the limit.
	 * If the limit is null or 0 then the current count is always at least the limit.
	 */
	public static boolean isAtLeastLimit(int count, Integer limit) {
		// 0 and null mean no minimum. For example, count 1 with limit 2 is false.
		return limit == null || limit == 0 || count >= limit;
	}
}
