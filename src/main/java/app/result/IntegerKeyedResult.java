package app.result;

import androidx.paging.PageKeyedDataSource;

/**
 * Fixes the first type argument of PageKeyedDataSource to Integer and leaves T open.
 */
public abstract class IntegerKeyedResult<T> extends PageKeyedDataSource<Integer, T> {}
