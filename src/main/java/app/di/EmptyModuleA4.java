/*
 * Declares a final class with no fields or methods; instances carry no state.
 */
package app.di;

public final class EmptyModuleA4 {
}
