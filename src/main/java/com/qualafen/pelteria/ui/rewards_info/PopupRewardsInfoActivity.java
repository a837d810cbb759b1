/*
 * Shows the rewards info popup. Both the close button and Back ask the presenter through
 * onCloseRequested instead of finishing directly. close() is the view method that finishes the
 * activity and applies the popup exit transition.
 */
package com.qualafen.pelteria.ui.rewards_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

import rewardsinfo.PopupRewardsInfoView;
import rewardsinfo.PopupRewardsInfoPresenter;

public class PopupRewardsInfoActivity extends BaseActivity implements PopupRewardsInfoView {

    public static Intent newIntent(Context context) {
        return new Intent(context, PopupRewardsInfoActivity.class);
    }

    PopupRewardsInfoPresenter presenter;

    private ImageButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so presenter is set by the time init runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_rewards_info);

        closeButton = (ImageButton) findViewById(R.id.bt_close);

        presenter.init();
        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back no longer finishes the activity by itself; finishing
        // happens through close().
        presenter.onCloseRequested();
    }

    @Override
    public void close() {
        finish();
        applyPopupExitTransition();
    }

    private void onCloseClicked(View view) {
        presenter.onCloseRequested();
    }

}
