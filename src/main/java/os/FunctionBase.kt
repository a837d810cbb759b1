package os

/**
 * A function object that reports how many arguments it takes.
 */
public interface FunctionBase<out R> : kotlin.Function<R> {
    /**
     * The number of arguments this function takes.
     */
    public val arity: Int
}
