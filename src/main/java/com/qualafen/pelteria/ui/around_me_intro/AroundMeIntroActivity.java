/*
 * Shows an intro screen from activity_around_me_intro with one button. A tap goes to the
 * presenter, which can call back close() to finish the screen. createIntent builds the intent that
 * launches it.
 */
package com.qualafen.pelteria.ui.around_me_intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import allalor.BaseActivity;

import dagger.android.AndroidInjection;

public class AroundMeIntroActivity extends BaseActivity implements AroundMeIntroView {

    public static Intent createIntent(Context pContext) {
        return new Intent(pContext, AroundMeIntroActivity.class);
    }

    AroundMeIntroPresenter presenter;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android expects. ButterKnife.bind below
        // needs the content view set first.
        AndroidInjection.inject(this);

        super.onCreate(pSavedInstanceState);

        setContentView(R.layout.activity_around_me_intro);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_got_it)
    public void onGotItClick() {
        presenter.onGotItClick();
    }

    @Override
    public void close() {
        finish();
    }
}
