/*
 * Gathers fourteen static entry points, each passing its arguments unchanged and in order to a
 * static method of another class in this package and returning that result, except h, which
 * returns nothing. No method here adds logic, checks or state.
 */
package ct;

/**
 * Facade forwarding each operation to the class that implements it.
 */
public final class FlowKt {

    /**
     * a, b and m all delegate to m_2, each to a different method of it.
     */
    public static final <T> s_2<T> a(n_2<T> source) {
        return m_2.a(source);
    }

    public static final <T> w_2<T> b(o_2<T> source) {
        return m_2.b(source);
    }

    public static final <T> b_2<T> c(b_2<? extends T> source,
            ns.q_2<? super c_2<? super T>, ? super Throwable, ? super fs.d_2<? super as.r_2>, ? extends Object> action) {
        return j_2.a(source, action);
    }

    /**
     * Returns whatever j_2.b gives, typed only as Object; c and d both route to j_2.
     */
    public static final <T> Object d(b_2<? extends T> source, c_2<? super T> target, fs.d_2<? super Throwable> completion) {
        return j_2.b(source, target, completion);
    }

    public static final <T> b_2<T> e(b_2<? extends T> source,
            ns.p_2<? super T, ? super fs.d_2<? super Boolean>, ? extends Object> predicate) {
        return k_2.a(source, predicate);
    }

    public static final <T> Object f(c_2<? super T> target, bt.r_2<? extends T> input, fs.d_2<? super as.r_2> completion) {
        return f_2.b(target, input, completion);
    }

    public static final <T> Object g(c_2<? super T> target, b_2<? extends T> source, fs.d_2<? super as.r_2> completion) {
        return g_2.a(target, source, completion);
    }

    /**
     * i_2 backs both h and l.
     */
    public static final void h(c_2<?> target) {
        i_2.b(target);
    }

    /**
     * i and n share a signature but call l_2.a and l_2.b respectively, so they are not
     * interchangeable.
     */
    public static final <T> Object i(b_2<? extends T> source, fs.d_2<? super T> completion) {
        return l_2.a(source, completion);
    }

    public static final <T> b_2<T> j(ns.p_2<? super c_2<? super T>, ? super fs.d_2<? super as.r_2>, ? extends Object> block) {
        return e_2.a(block);
    }

    public static final <T> b_2<T> k(b_2<? extends T> source, fs.g_2 context) {
        return h_2.b(source, context);
    }

    /**
     * Same parameter shape as c, but forwards to i_2.d instead of j_2.a.
     */
    public static final <T> b_2<T> l(b_2<? extends T> source,
            ns.q_2<? super c_2<? super T>, ? super Throwable, ? super fs.d_2<? super as.r_2>, ? extends Object> action) {
        return i_2.d(source, action);
    }

    public static final <T> s_2<T> m(s_2<? extends T> source,
            ns.p_2<? super c_2<? super T>, ? super fs.d_2<? super as.r_2>, ? extends Object> action) {
        return m_2.c(source, action);
    }

    public static final <T> Object n(b_2<? extends T> source, fs.d_2<? super T> completion) {
        return l_2.b(source, completion);
    }
}
