/*
 * Card for a rewards campaign that shows a points line, a content text and a button label.
 * bindModel passes the model to the presenter, and a tap on the card calls back into it. The two
 * display methods differ only in whether the points line is shown. inject must run before
 * bindModel or a click, and the views must be bound in onFinishInflate before either display
 * method is called.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_campaign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.RewardsProgressCampaignModel;

import dagger.android.AndroidInjector;

public class RewardsProgressCampaignLayout extends CardView implements RewardsProgressCampaignView {

    RewardsProgressCampaignPresenter presenter;

    @BindView(R.id.tv_points) TextView tvPoints;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.bt_navigation) Button btNavigation;

    public RewardsProgressCampaignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<RewardsProgressCampaignLayout> injector) {
        injector.inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick
    public void onViewRewardsClicked() {
        presenter.onRewardsClicked();
    }

    public void bindModel(RewardsProgressCampaignModel model) {
        presenter.bind(model);
    }

    @Override
    public void showPointsAndContent(String points, String content, String button) {
        // Set explicitly because an earlier showContentOnly on the same view leaves the points
        // line GONE.
        tvPoints.setVisibility(VISIBLE);
        tvPoints.setText(points);
        tvContent.setText(content);
        btNavigation.setText(button);
    }

    @Override
    public void showContentOnly(String content, String button) {
        // GONE rather than INVISIBLE, so the points line takes no space; its old text stays but is
        // hidden.
        tvPoints.setVisibility(GONE);
        tvContent.setText(content);
        btNavigation.setText(button);
    }
}
