package app.result;

import y0.f_2;

/**
 * Fixes the first type argument of f_2 to Integer and leaves T open.
 */
public abstract class IntegerKeyedResult<T> extends f_2<Integer, T> {}
