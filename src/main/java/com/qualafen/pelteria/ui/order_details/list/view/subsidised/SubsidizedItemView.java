package com.qualafen.pelteria.ui.order_details.list.view.subsidised;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The order-details row that marks a fully subsidised pop-up order; its layout holds all it shows.
 */
public class SubsidizedItemView extends LinearLayout {

    public SubsidizedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
