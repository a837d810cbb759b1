/*
 * Binds SubsidyFragment's view fields to children of the inflated layout, hooks the two
 * shortcut-prompt labels to its click methods, and undoes both in unbind. The constructor fills
 * every annotated field by id, so each listed id must exist in the source view. Apart from the
 * fragment's fields, only the two label views are held here, so that their listeners can be
 * cleared later.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.subsidy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.view.AddShortcutView;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public class SubsidyFragment_ViewBinding implements Unbinder {
    private SubsidyFragment target;

    /**
     * Kept only to detach the listener in unbind; the label has no matching field on the fragment.
     */
    private View viewAddShortcut;
    private View viewNoThanks;

    @UiThread
    public SubsidyFragment_ViewBinding(final SubsidyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent, or for the typed form when the view has
        // another class, and names the field in the message. Binding therefore fails at once
        // rather than leaving a null field.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", DefaultSwipeRefreshLayout.class);
        // Fields declared as plain View use the untyped lookup, so no cast check applies to them.
        target.clSubsidy = Utils.findRequiredView(source, R.id.cl_subsidy, "field 'clSubsidy'");
        target.flSubsidyBackground = Utils.findRequiredView(source, R.id.fl_pelteria_subsidy_background, "field 'flSubsidyBackground'");
        target.subsidyLayout = Utils.findRequiredViewAsType(source, R.id.subsidyLayout, "field 'subsidyLayout'", LinearLayout.class);
        target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", VerificationTextView.class);
        target.tvStartUsingDate = Utils.findRequiredViewAsType(source, R.id.tv_start_using_date, "field 'tvStartUsingDate'", TextView.class);
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
        target.tvSubsidyCode = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_code, "field 'tvSubsidyCode'", TextView.class);
        target.tvSubsidyFrom = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_from_company, "field 'tvSubsidyFrom'", TextView.class);
        target.tvSubsidyText = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_covers, "field 'tvSubsidyText'", TextView.class);
        target.tvSubsidyDetails = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_details, "field 'tvSubsidyDetails'", TextView.class);
        target.tvValidAtText = Utils.findRequiredViewAsType(source, R.id.tv_valid_at, "field 'tvValidAtText'", TextView.class);
        target.tvValidAtDetails = Utils.findRequiredViewAsType(source, R.id.tv_valid_at_details, "field 'tvValidAtDetails'", TextView.class);
        target.flLockedBackdrop = Utils.findRequiredView(source, R.id.fl_locked_backdrop, "field 'flLockedBackdrop'");
        target.ivLock = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
        target.addShortcutLayout = Utils.findRequiredViewAsType(source, R.id.app_shortcut, "field 'addShortcutLayout'", AddShortcutView.class);
        target.subsidyDetailLayout = Utils.findRequiredViewAsType(source, R.id.subsidyCardView, "field 'subsidyDetailLayout'", CardView.class);
        target.divider = Utils.findRequiredView(source, R.id.section_divider, "field 'divider'");
        // The two labels are found by id only for their click handlers; their descriptions name
        // the method, so a missing label is reported against it.
        view = Utils.findRequiredView(source, R.id.add_shortcut_label, "method 'addShortcut'");
        viewAddShortcut = view;
        // Debouncing turns rapid repeat taps into one call to addShortcut, so the presenter sees a
        // single click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addShortcut();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_thanks_label, "method 'noThanks'");
        viewNoThanks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noThanks();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubsidyFragment target = this.target;
        // Guards against a double unbind; target is set to null before the fields are cleared, so
        // a second call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the old view tree; any fragment
        // method that reads a view after this gets null.
        target.pullToRefresh = null;
        target.clSubsidy = null;
        target.flSubsidyBackground = null;
        target.subsidyLayout = null;
        target.tvVerification = null;
        target.tvStartUsingDate = null;
        target.ivQR = null;
        target.tvSubsidyCode = null;
        target.tvSubsidyFrom = null;
        target.tvSubsidyText = null;
        target.tvSubsidyDetails = null;
        target.tvValidAtText = null;
        target.tvValidAtDetails = null;
        target.flLockedBackdrop = null;
        target.ivLock = null;
        target.addShortcutLayout = null;
        target.subsidyDetailLayout = null;
        target.divider = null;

        // Listeners are removed before the references are dropped, so the labels no longer call
        // into the fragment.
        viewAddShortcut.setOnClickListener(null);
        viewAddShortcut = null;
        viewNoThanks.setOnClickListener(null);
        viewNoThanks = null;
    }
}
