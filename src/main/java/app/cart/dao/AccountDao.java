package app.cart.dao;

import app.popup.AccountEntity;

/**
 * The signed-in account row. Every call runs synchronously on the calling thread.
 */
public interface AccountDao {
  /**
   * Returns null when no row is stored.
   */
  AccountEntity getAccount();

  void insertAccount(AccountEntity account);

  void updateAccount(AccountEntity account);

  void deleteAll();
}
