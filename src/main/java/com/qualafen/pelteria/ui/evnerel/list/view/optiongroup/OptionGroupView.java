/*
 * A row layout for an option group that shows the group's name, an optional note, and a container
 * handled by a TextOptionAdapter. Child views are bound and the adapter is created in
 * onFinishInflate, so setOptionGroup may only run after inflation has finished.
 */
package com.qualafen.pelteria.ui.evnerel.list.view.optiongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import app.order.model.OrderItem;
import app.password.validation.StringUtils;

import optiontext.TextOptionAdapter;

import java.util.ArrayList;

public class OptionGroupView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView name;

    @BindView(R.id.tv_required)
    TextView required;

    @BindView(R.id.ll_optionals_container)
    ViewGroup optionsContainer;

    private TextOptionAdapter optionsAdapter;

    public OptionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptionGroup(OrderItem orderItem) {
        name.setText(orderItem.getName());
        optionsAdapter.setOptions(new ArrayList<>());

        String note = orderItem.getNote();
        boolean emptyNote = StringUtils.isEmpty(note);

        // A note that StringUtils.isEmpty counts as empty hides the label with GONE, so it takes
        // no space in the row.
        if (!emptyNote) {
            required.setText(note);
            required.setVisibility(VISIBLE);
        } else {
            required.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The adapter needs the bound container, so it is created after ButterKnife.bind.
        optionsAdapter = new TextOptionAdapter(optionsContainer);
    }
}
