/*
 * Declares one no-argument flush() method that returns nothing; implementers define what it does.
 */
package app.cart.dao;

public interface Flushable {
  void flush();
}
