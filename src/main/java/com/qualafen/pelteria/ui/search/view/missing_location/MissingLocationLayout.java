/*
 * A relative layout holding one button whose click, once the view is inflated and bound, is passed
 * to the search-location presenter's cannot-find-location handler.
 */
package com.qualafen.pelteria.ui.search.view.missing_location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import search.SearchLocationPresenter;

public class MissingLocationLayout extends RelativeLayout {

    public MissingLocationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set through MissingLocationLayoutInjector, and it must be set before the button is tapped,
     * because the click handler calls it with no null check.
     */
    SearchLocationPresenter presenter;

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_dont_see_location) public void onDontSeeLocationClicked(){
        presenter.onCantFindLocationClicked();
    }
}
