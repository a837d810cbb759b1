/*
 * Order detail screen contract extending BaseView: progress, retry and empty states, item removal,
 * cart clearing, navigation by id, messages, and forwarded UI events.
 */
package order;

import android.content.Intent;

import allalor.BaseView;

public interface OrderDetailView extends BaseView {
    void showProgress();
    void hideProgress();
    void removeItem(long itemId);
    void showRetry();
    void showEmptyState();
    void clearCart();
    void navigateToDetail(long id);
    void onBackPressed();
    void navigateToOrder(long orderId);
    void showMessage(String title, String bodyText, String buttonText);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void toggleEditing();
    void onAddClick();
}
