/*
 * Shows a points line whose content passes through an injected presenter: bindPoints hands the
 * item to the presenter, and displayPoints writes its text into tvPoints. A click anywhere on the
 * view asks the presenter to hide the keyboard. inject must run before bindPoints or any click,
 * since presenter is null until then.
 */
package com.qualafen.pelteria.ui.order_details.list.view.points_earned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import app.points.PointsEarnedPresenter;
import app.points.PointsEarnedView;

import rows.ItemType1;

public class PointsEarnedItemView extends ConstraintLayout
        implements PointsEarnedView {

    @BindView(R.id.tv_points)
    TextView tvPoints;

    PointsEarnedPresenter presenter;

    public PointsEarnedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * With no id given, the click is bound to this whole view.
     */
    @OnClick
    public void onItemClick() {
        presenter.hideKeyboard();
    }

    public void bindPoints(final ItemType1 itemType1) {
        presenter.bindPoints(itemType1);
    }

    @Override
    public void displayPoints(final ItemType1 item) {
        tvPoints.setText(item.getText());
    }

    public void inject(AndroidInjector<PointsEarnedItemView> injector) {
        injector.inject(this);
    }
}
