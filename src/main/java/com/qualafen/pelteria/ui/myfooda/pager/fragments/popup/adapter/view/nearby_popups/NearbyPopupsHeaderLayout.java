/*
 * Header row for the nearby popups list: it shows a short-walk line built from the current address
 * and forwards taps on the map button to a NearbyPopupsListener. The listener is set through
 * inject and the text view through onFinishInflate, so both must happen before bindHeader or a
 * click.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.nearby_popups;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiPopupsNearbyHeader;
import com.qualafen.pelteria.ui.myfooda.nearby.popups.listener.NearbyPopupsListener;

import dagger.android.AndroidInjector;

public class NearbyPopupsHeaderLayout extends LinearLayout {

    @BindView(R.id.short_walk_text) TextView shortWalkText;

    NearbyPopupsListener listener;

    public NearbyPopupsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<NearbyPopupsHeaderLayout> injector) {
        injector.inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.view_map_bt)
    public void onViewMapClick() {
        listener.onViewMapClicked();
    }

    public void bindHeader(UiPopupsNearbyHeader header) {
        // The address fills the placeholder of the popups_short_walk_from string resource.
        shortWalkText.setText(getResources().getString(R.string.popups_short_walk_from, header.getCurrentAddress()));
    }
}
