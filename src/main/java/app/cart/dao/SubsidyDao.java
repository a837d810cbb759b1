/*
 * Declares Subsidy storage operations: insert one, delete all, read one back.
 */
package app.cart.dao;

import app.popup.Subsidy;

public interface SubsidyDao {
  void insert(Subsidy v);

  void deleteAll();

  Subsidy getSubsidy();
}
