/*
 * Connects SettingsPopupRewardsActivity's ten @BindView fields to their views in the inflated
 * layout. Taps on the add-shortcut label, the no-thanks label and the learn-more button go to the
 * matching activity methods. The constructor first runs the base drawer binding, then looks up
 * each view by id and keeps the three clickable views so their listeners can be detached later.
 * unbind nulls every bound field, clears the three listeners and then hands over to the base
 * class; a second call throws. The activity's ButterKnife.bind call in onCreate is what reaches
 * this binding.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;
import com.qualafen.pelteria.view.PointsCircleView;

public class SettingsPopupRewardsActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {

    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private SettingsPopupRewardsActivity target;

    private View addShortcutLabelView;

    private View noThanksLabelView;

    private View learnMoreView;

    public SettingsPopupRewardsActivity_ViewBinding(SettingsPopupRewardsActivity settingsPopupRewardsActivity, View view) {
        super(settingsPopupRewardsActivity, view);
        this.target = settingsPopupRewardsActivity;
        // Each lookup throws at bind time, naming the field, if the view is missing from the
        // layout or is not of the declared type.
        settingsPopupRewardsActivity.tvVerification = Utils.findRequiredViewAsType(view, R.id.tv_verification, "field 'tvVerification'", VerificationTextView.class);
        settingsPopupRewardsActivity.pointsCircle = Utils.findRequiredViewAsType(view, R.id.points_circle, "field 'pointsCircle'", PointsCircleView.class);
        settingsPopupRewardsActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        settingsPopupRewardsActivity.pullToRefresh = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh, "field 'pullToRefresh'", DefaultSwipeRefreshLayout.class);
        settingsPopupRewardsActivity.pointsLeftTv = Utils.findRequiredViewAsType(view, R.id.points_left_tv, "field 'pointsLeftTv'", TextView.class);
        settingsPopupRewardsActivity.neededToUnlockTv = Utils.findRequiredViewAsType(view, R.id.needed_to_unlock_tv, "field 'neededToUnlockTv'", TextView.class);
        settingsPopupRewardsActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        settingsPopupRewardsActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        settingsPopupRewardsActivity.addShortcutLayout = Utils.findRequiredViewAsType(view, R.id.app_shortcut, "field 'addShortcutLayout'", AddShortcutView.class);
        settingsPopupRewardsActivity.btHamburger = Utils.findRequiredViewAsType(view, R.id.bt_hamburger, "field 'btHamburger'", ImageButton.class);
        // The label is needed only for its click handler, so no field is assigned and the
        // description names just the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.add_shortcut_label, "method 'addShortcutClicked'");
        this.addShortcutLabelView = findRequiredView;
        // Debouncing drops a second tap that arrives before the first has been handled, so a
        // double tap calls addShortcutClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                settingsPopupRewardsActivity.addShortcutClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.no_thanks_label, "method 'noThanksClicked'");
        this.noThanksLabelView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                settingsPopupRewardsActivity.noThanksClicked();
            }
        });
        // The learn-more tap reaches the activity's onLearnMoreClicked, which in turn calls
        // presenter.onLearnMore.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.bt_learn_more, "method 'onLearnMoreClicked'");
        this.learnMoreView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                settingsPopupRewardsActivity.onLearnMoreClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsPopupRewardsActivity settingsPopupRewardsActivity = this.target;
        if (settingsPopupRewardsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind fails at the check above.
        this.target = null;
        settingsPopupRewardsActivity.tvVerification = null;
        settingsPopupRewardsActivity.pointsCircle = null;
        settingsPopupRewardsActivity.rv = null;
        settingsPopupRewardsActivity.pullToRefresh = null;
        settingsPopupRewardsActivity.pointsLeftTv = null;
        settingsPopupRewardsActivity.neededToUnlockTv = null;
        settingsPopupRewardsActivity.scrollView = null;
        settingsPopupRewardsActivity.rootLayout = null;
        settingsPopupRewardsActivity.addShortcutLayout = null;
        settingsPopupRewardsActivity.btHamburger = null;
        // Detaching the listeners stops the views from holding the anonymous classes that capture
        // the activity.
        this.addShortcutLabelView.setOnClickListener(null);
        this.addShortcutLabelView = null;
        this.noThanksLabelView.setOnClickListener(null);
        this.noThanksLabelView = null;
        this.learnMoreView.setOnClickListener(null);
        this.learnMoreView = null;
        // The base drawer bindings are released after this class's own fields and listeners.
        super.unbind();
    }
}
