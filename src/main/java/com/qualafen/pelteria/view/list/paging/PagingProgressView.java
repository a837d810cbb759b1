/*
 * Footer for a paged list that, from a status code, shows either a loading spinner, an error
 * message with a retry button, or nothing. ButterKnife fills the child views once inflation
 * finishes, and the presenter is set from outside, so both must be in place before a status update
 * or a retry click.
 */
package com.qualafen.pelteria.view.list.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import paging.PagingPresenter;
import paging.PagingView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import app.result.ResultStatus;

/**
 * Paging progress view
 * Displays a progress bar for loading next page or a button
 * which the user can retry when loading fails
 */
public class PagingProgressView extends LinearLayout implements PagingView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.retry_button)
    Button retry;

    @BindView(R.id.error_msg)
    TextView textView;

    /**
     * Package-private so the injector class in this package can assign it; read on code 4 and on
     * retry.
     */
    PagingPresenter presenter;

    public PagingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<PagingProgressView> injector) {
        injector.inject(this);
    }

    public void showPagingState(ResultStatus status) {
        // code 4: show the error message and the retry button
        if (status.getCode() == 4) {
            progressBar.setVisibility(View.GONE);
            retry.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getContext().getString(R.string.error_orders_paging));
            // Called after the widgets switch to the error layout.
            presenter.showError();
        } else if (status.getCode() == 3) {
            // code 3: hide everything
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
        } else {
            // Any other code, including unknown ones, counts as loading.
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound fields stay null until this runs, so showPagingState must not be called
        // earlier.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        presenter.retry();
    }
}
