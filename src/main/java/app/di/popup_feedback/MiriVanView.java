package app.di.popup_feedback;

import android.os.Bundle;

import allalor.BaseView;

/**
 * MiriVanPresenter implements this, since MiriVanModule returns the presenter as this
 * type.
 */
public interface MiriVanView extends BaseView {
  void showMessage(String title, String message);

  void dismiss();

  void setNegativeResult();

  void restoreState(Bundle savedInstanceState);

  void setPositiveResult();

  void onAdvanceClicked();

  void onBackRequested();

  void advance();
}
