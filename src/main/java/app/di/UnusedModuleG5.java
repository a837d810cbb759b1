/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.di;

public final class UnusedModuleG5 {
}
