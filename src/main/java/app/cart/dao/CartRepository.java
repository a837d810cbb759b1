package app.cart.dao;

import app.popup.EnrollmentEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The EnrollmentEntity rows: the accounts (locations) the user is enrolled in.
 */
public interface CartRepository {
  /**
   * Inserts or replaces the given rows and emits their row ids.
   */
  Single<List<Long>> insertAll(List<EnrollmentEntity> enrollments);

  /**
   * Deletes every row and emits how many were removed.
   */
  Single<Integer> deleteAll();

  /**
   * The row with this account id; fails with EmptyResultSetException when there is none.
   */
  Single<EnrollmentEntity> loadByAccountId(long accountId);

  /**
   * The first stored row; fails with EmptyResultSetException when the table is empty.
   */
  Single<EnrollmentEntity> loadFirst();

  /**
   * Emits all rows now and again after every change to the table.
   */
  Observable<List<EnrollmentEntity>> observeAll();
}
