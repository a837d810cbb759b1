/*
 * Card showing rewards progress as a points circle plus a title and content text, with a tap
 * target that reports to the presenter. The presenter is set by inject and receives the model
 * through bindModel. The title, content and points setters write straight to the views bound in
 * onFinishInflate, so they must not run before inflation finishes.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_standard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.RewardsProgressModel;
import com.qualafen.pelteria.view.PointsCircleView;

import dagger.android.AndroidInjector;

public class RewardsProgressStandardLayout extends CardView implements RewardsProgressStandardView {

    RewardsProgressStandardPresenter presenter;
    @BindView(R.id.pcv) PointsCircleView pointsCircleView;
    @BindView(R.id.tv_rewards_title) TextView tvTitle;
    @BindView(R.id.tv_rewards_content) TextView tvContent;

    public RewardsProgressStandardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<RewardsProgressStandardLayout> injector) {
        injector.inject(this);
    }

    @Override
    public void setTitleAndContent(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.open_popup_rewards_layout)
    void onOpenRewardsClick() {
        presenter.onRewardsClicked();
    }

    public void bindModel(RewardsProgressModel model) {
        presenter.bind(model);
    }

    @Override
    public void setPoints(int max, int progress) {
        // max and progress are passed to PointsCircleView unchanged; this class does no range
        // check between them.
        pointsCircleView.setPoints(max, progress);
    }
}
