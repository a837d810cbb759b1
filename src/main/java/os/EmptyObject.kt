/*
 * A memberless singleton; every reference to it is the same instance.
 */
package os

public object EmptyObject
