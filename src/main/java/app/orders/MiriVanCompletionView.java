/*
 * Screen operations a presenter calls to display order and completion content, open forms or a
 * share chooser, and end the screen with a result code; OrderDetailsPresenterFactory supplies one
 * as OrderDetailsPresenter's first argument.
 */
package app.orders;

import android.content.Intent;

import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion;

import allalor.ActionView;
import rows.ListItem;

import java.util.List;

public interface MiriVanCompletionView extends ActionView {

    void showTitle(String title);

    void close();

    void setResult(int result);

    void showOrderItems(List<ListItem> itemsList);

    void showCompletion(UiMiriVanCompletion completion);

    void showFeedbackForm();

    void showScreenTitle(String title);

    void openContactForm(String url);

    void dismissLoading();

    void hideKeyboard();

    void startChooser(Intent intent, String chooserTitle);

}
