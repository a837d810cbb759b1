/*
 * Shows the popup rewards info screen. The close button and the back key both go to the presenter,
 * and the presenter calls back close(), which finishes the activity and runs the popup exit
 * transition. onCreate injects, inflates, binds views and then initialises the presenter, in that
 * order.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import allalor.BaseActivity;
import rewardsinfo.PopupRewardsInfoPresenter;
import rewardsinfo.PopupRewardsInfoView;
import dagger.android.AndroidInjection;

public class PopupRewardsInfoActivity extends BaseActivity implements PopupRewardsInfoView  {

    @OnClick(R.id.bt_close)
    public void onCloseClick() {
        presenter.onCloseRequested();
    }

    PopupRewardsInfoPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, PopupRewardsInfoActivity.class);
    }

    @Override
    public void close() {
        finish();
        applyPopupExitTransition();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the presenter instead of finishing directly, so both close
        // paths take the same route.
        presenter.onCloseRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_rewards_info);
        ButterKnife.bind(this);
        presenter.init();
    }
}
