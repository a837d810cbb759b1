/*
 * Inflates a fixed empty-state layout into itself and fills its image and message from the icon
 * and title XML attributes. Both constructors take an attribute set and run the same setup, so the
 * view cannot be created from a context alone.
 */
package com.qualafen.pelteria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualafen.pelteria.R;


public class EmptyStateLayout extends LinearLayout {

    public EmptyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs);
    }

    private void initLayout(AttributeSet attributeSet) {
        // Passing this as the root attaches the inflated children directly under this layout,
        // which is why the two findViewById calls below find them.
        inflate(getContext(), R.layout.layout_empty_state, this);

        ImageView imageViewEmpty = findViewById(R.id.iv_empty);
        TextView textViewEmpty = findViewById(R.id.tv_empty_message);

        // If an attribute is missing, the image or text is set to null.
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.EmptyStateLayout);
        imageViewEmpty.setImageDrawable(a.getDrawable(R.styleable.EmptyStateLayout_icon));
        textViewEmpty.setText(a.getString(R.styleable.EmptyStateLayout_title));

        // The TypedArray has to be recycled once reading is done, so this comes after both values
        // are read.
        a.recycle();
    }

    public EmptyStateLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initLayout(attrs);
    }
}
