/*
 * A text view for one review option in the feedback list. It shows the option's name, with a
 * checkmark and colour that depend on selection, and forwards taps and newly set options to an
 * injected FeedbackPresenter. The presenter arrives through ReviewOptionLayoutInjector, and the
 * inner TextView is bound in onFinishInflate. Both must be done before setOption is called or a
 * tap comes in. showSelectedOption, from FeedbackView, is the only method that redraws.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;

import feedback2.FeedbackPresenter;
import feedback2.FeedbackView;

public class ReviewOptionLayout extends AppCompatTextView implements FeedbackView {
    /**
     * Package-private so that ReviewOptionLayoutInjector can assign it. It stays null until then.
     */
    FeedbackPresenter presenter;

    @BindView(R.id.rate_option_name_tv)
    TextView tvRateOptionName;

    public ReviewOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view binding ties this to clicks on the whole view through a debouncing listener, so
     * rapid repeat taps are dropped.
     */
    @OnClick
    public void onItemClick() {
        presenter.submit();
    }

    @Override
    public void showSelectedOption(UiReviewOption uiReviewOption) {
        tvRateOptionName.setText(uiReviewOption.getName());
        tvRateOptionName.setSelected(uiReviewOption.isSelected());
        if (uiReviewOption.isSelected()) {
            tvRateOptionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rate_option_checkmark, 0);
            tvRateOptionName.setTextColor(getResources().getColor(R.color.pelteria_dark_orange));
        } else {
            tvRateOptionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvRateOptionName.setTextColor(getResources().getColor(R.color.edit_text_grey_popup_feedback));
        }
    }

    public void inject(dagger.android.AndroidInjector<ReviewOptionLayout> injector) {
        injector.inject(this);
    }

    /**
     * Does not redraw anything itself; it only hands the option to the presenter.
     */
    public void setOption(UiReviewOption uiReviewOption) {
        presenter.selectOption(uiReviewOption);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
