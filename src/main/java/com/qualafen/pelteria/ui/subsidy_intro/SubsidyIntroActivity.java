/*
 * Screen that shows an introduction and closes when its button is pressed. Dagger supplies the
 * presenter, and ButterKnife routes the button click to the presenter. The presenter reacts
 * through the SubsidyIntroView calls, such as close, which finishes the activity through the
 * overridden finish.
 */
package com.qualafen.pelteria.ui.subsidy_intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;
import allalor.BaseActivity;
import subsidy.SubsidyIntroPresenter;
import subsidy.SubsidyIntroView;

public class SubsidyIntroActivity extends BaseActivity implements SubsidyIntroView {

  public static Intent createIntent(final Context context) {
    return new Intent(context, SubsidyIntroActivity.class);
  }

  /**
   * Set by SubsidyIntroInjector during injection. It stays null if onCreate has not run yet.
   */
  SubsidyIntroPresenter presenter;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the presenter is already set for anything the base
    // class does during creation.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subsidy_intro);
    // Binding connects the bt_got_it button to onGotItClick. Without it, clicks never reach the
    // presenter.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.bt_got_it)
  public void onGotItClick() {
    presenter.onGotItClicked();
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void finish() {
    // afterFinish runs after the platform finish, on every path that finishes this activity.
    super.finish();
    afterFinish();
  }
}
