/*
 * Screen that walks the user through a sequence of feedback pages in a ViewPager, with a toolbar
 * and a single advance button. onCreate injects dependencies, binds views, installs the pager
 * adapter and then passes the intent extras to the presenter. MiriVanPresenter calls back through
 * the FeedbackFactorsView methods to set the title, supply the pages, move the pager and show or
 * hide the button. Taps on the advance button, the back key and the toolbar home icon all go to
 * the presenter rather than acting directly. onDestroy tells the presenter to dismiss.
 */
package com.qualafen.pelteria.ui.popup_feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragment;
import com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragment;
import com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment;
import com.qualafen.pelteria.ui.popup_feedback.model.UiFeedbackFactorsItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiOverallExperienceItem;
import com.qualafen.pelteria.ui.popup_feedback.model.UiRateOrderItem;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.feedback.model.FeedbackItem;

import app.ui.view.ActivityKeyboardKt;

import dagger.android.AndroidInjection;

import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import allalor.BaseActivity;

import timber.log.Timber;

import app.di.popup_feedback.FeedbackFactorsView;
import app.di.popup_feedback.FeedbackPagerAdapter;
import app.di.popup_feedback.MiriVanView;

public class MiriVanActivity extends BaseActivity implements FeedbackFactorsView, HasSupportFragmentInjector {
    /**
     * Intent extra key for the request id. The canonical class name prefix keeps it distinct from
     * other extras, and MiriVanPresenter.restoreState reads it.
     */
    protected static final String EXTRA_REQUEST_ID = MiriVanActivity.class.getCanonicalName() + ".requestId";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_feedback)
    ViewPager vpFeedback;
    @BindView(R.id.bt_advance_feedback_sequence)
    Button btAdvanceFeedbackSequence;
    private FeedbackPagerAdapter pagerAdapter;
    /**
     * Set through MiriVanActivityInjector; onCreate uses it, so injection must come first.
     */
    MiriVanView presenter;
    // region FragmentInjectorOwner
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * A null or empty request id makes MiriVanPresenter show the manager's current sequence
     * instead of fetching one.
     */
    public static Intent createIntent(Context context, String requestId) {
        return new Intent(context, MiriVanActivity.class)
                .putExtra(EXTRA_REQUEST_ID, requestId);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and fragmentInjector are already set
        // when restored fragments ask to be injected.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_feedback);

        ButterKnife.bind(this);
        pagerAdapter = new FeedbackPagerAdapter(getSupportFragmentManager());
        vpFeedback.setAdapter(pagerAdapter);
        // Called last, after the pager adapter is installed, because the presenter immediately
        // sets the title and may call showFactors.
        presenter.restoreState(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from its sequence manager before the activity is torn down.
        presenter.dismiss();
        super.onDestroy();
    }

    @Override
    public void showAdvanceButtonText(final String text) {
        btAdvanceFeedbackSequence.setText(text);

    }

    @Override
    public void showToolbarTitle(final String title) {
        toolbar.setTitle(title);
        // The title is set before the toolbar becomes the action bar. If no action bar is
        // returned, the up-indicator setup below is skipped.
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }

        ab.setDisplayShowHomeEnabled(true);
        // The up slot shows a dismiss icon; tapping it arrives in onOptionsItemSelected as
        // android.R.id.home.
        ab.setHomeAsUpIndicator(R.drawable.ic_toolbar_dismiss_on_primary);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void submitCurrentItem() {
        // Asks the page currently shown to submit its own feedback; the pager adapter must already
        // hold the pages from showFactors.
        pagerAdapter.getItem(vpFeedback.getCurrentItem()).submitFeedback();

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }

    @Override
    public void showItemPosition(final int position) {
        // Moves the pager to the given index with a smooth scroll.
        vpFeedback.setCurrentItem(position, true);
    }

    @Override
    public void showAdvanceButton() {
        btAdvanceFeedbackSequence.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdvanceButton() {
        btAdvanceFeedbackSequence.setVisibility(View.GONE);
    }

    @Override
    public void showFactors(final List<FeedbackItem> items) {
        final ArrayList<AbsMiriVanFragment> fragments = new ArrayList<>();
        for (FeedbackItem item : items) {
            final int feedbackItemType = item.getFeedbackItemType();
            // 0: rate order item, 1: overall experience, 2: feedback factors
            switch (feedbackItemType) {
                case 0:
                    fragments.add(RateOrderItemFragment.newInstance((UiRateOrderItem) item));
                    break;
                case 2:
                    fragments.add(FeedbackFactorsFragment.newInstance((UiFeedbackFactorsItem) item));
                    break;
                case 1:
                    fragments.add(OverallExperienceFragment.newInstance((UiOverallExperienceItem) item));
                    break;
                default:
                    Timber.e("unknown FeedbackItemType");
                    break;
            }
        }

        // The pager's pages are replaced in one call, after the whole list is built.
        pagerAdapter.setFragments(fragments);
    }

    @OnClick(R.id.bt_advance_feedback_sequence)
    public void onAdvanceFeedbackSequenceClick() {
        // The keyboard is hidden after the presenter has handled the tap, so it does not stay open
        // over the page that follows.
        presenter.onAdvanceClicked();
        ActivityKeyboardKt.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; the presenter decides how the screen closes.
        this.presenter.onBackRequested();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's dismiss icon takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            this.presenter.onBackRequested();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
