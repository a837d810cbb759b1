package app.cart.dao;

import app.popup.TortaTecSelectionGroupOption;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The TortaTecSelectionGroupOption rows of the pop-up cart; see TortaTecSelectionGroupOptionDao,
 * which runs saveSelectionGroups inside one transaction.
 */
public abstract class SelectionGroupStore {
  /**
   * Inserts or replaces the options.
   */
  public abstract Completable applySelection(List<TortaTecSelectionGroupOption> options);

  /**
   * Deletes every option and emits how many were removed.
   */
  public abstract Single<Integer> observeSelection();

  /**
   * Deletes the options of one cart item and emits how many were removed.
   */
  public abstract Single<Integer> observeSelectionByKey(String cartItemId);

  /**
   * Sets the selected flag of the option with this id in this cart item.
   */
  public abstract void saveOption(boolean selected, String id, String cartItemId);

  /**
   * Stores the selected flag of each given option.
   */
  public void saveSelectionGroups(List<TortaTecSelectionGroupOption> options) {
    for (TortaTecSelectionGroupOption option : options) {
      saveOption(option.isSelected(), option.getId(), option.getCartItemId());
    }
  }
}
