package app.password.validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {
	@SuppressWarnings("rawtypes")
	public static boolean isCollectionEmpty(Collection collection) {
		return collection == null || collection.size() == 0;
	}

	@SuppressWarnings("rawtypes")
	public static boolean isEmpty(Collection collection) {
		return isCollectionEmpty(collection);
	}

	@SuppressWarnings("rawtypes")
	public static boolean isNullOrEmpty(Collection collection) {
		return isCollectionEmpty(collection);
	}

	@SuppressWarnings("rawtypes")
	public static boolean isNotEmpty(Collection collection) {
		return !isCollectionEmpty(collection);
	}

	public static boolean isMapEmpty(Map map) {
		return map == null || map.isEmpty();
	}

	@SuppressWarnings("rawtypes")
	public static boolean isEmpty(Map map) {
		return isMapEmpty(map);
	}

	/**
	 * A null result, or one whose size() is zero, counts as empty.
	 */
	public static boolean isEmptySparse(androidx.collection.LongSparseArray result) {
		return result == null || result.size() == 0;
	}

	/**
	 * Concats lists of items. Null lists ignored.
	 * @param lists - lists of items to concat
	 * @param <T> The type of items
	 * @return Concatenated list
	 */
	public static <T> List<T> concatAll(Collection<T>... lists) {
		List<T> concat = new ArrayList<>();
		// Null lists are skipped. Argument order is kept and duplicates are kept, so callers
		// relying on order get it.
		for (Collection<T> list : lists) {
			if (list != null) {
				concat.addAll(list);
			}
		}
		return concat;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> combine(Collection<T> first, Collection<T> second) {
		return concatAll(first, second);
	}

	@SuppressWarnings("rawtypes")
	public static int size(Collection collection) {
		return sizeOf(collection);
	}

	/**
	 * Returns the size of the collection.
	 * @param collection A collection.
	 * @return The size of the collection.
	 * If the collection is null then return 0.
	 */
	@SuppressWarnings("rawtypes")
	public static int sizeOf(Collection collection) {
		// A null collection gives 0 instead of throwing.
		return CollectionUtils.isCollectionEmpty(collection) ? 0 : collection.size();
	}
}
