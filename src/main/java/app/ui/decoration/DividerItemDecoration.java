/*
 * Draws a horizontal line across the list above each item whose adapter position exceeds
 * firstDividerPosition. getItemOffsets reserves dividerHeight pixels above those items, and onDraw
 * paints the line inside that gap, so both methods must use the same position test for the lines
 * to land in the reserved space.
 */
package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

import app.password.validation.DimensionUtils;

/**
 * ItemDecoration that draws a thin line between the items of a RecyclerView, starting after the item at the given
 * position.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;

    private final int firstDividerPosition;

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Resources r) {
        this(r, 0);
    }

    public DividerItemDecoration(Resources r, int firstDividerPosition) {
        dividerHeight = DimensionUtils.dpToPx(r.getDisplayMetrics(), 0.5f);
        this.firstDividerPosition = firstDividerPosition;
        dividerPaint.setColor(r.getColor(R.color.gray_light));
    }

    private void drawLine(float left, float right, float startY, float stopY, Canvas c) {
        c.drawLine(left, startY, right, stopY, dividerPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (state.getItemCount() == 1) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        // Space is reserved above items after firstDividerPosition, where a line is drawn.
        if (position > firstDividerPosition) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getLeft();
        final int right = parent.getRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);

            // With the default firstDividerPosition of 0, items 1, 2 and onward get a line above
            // them, and item 0 gets none.
            if (adapterPosition > firstDividerPosition) {
                final float translationY = child.getTranslationY();
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line sits dividerHeight above the child's top margin and follows
                // translationY so it moves with animating items; for example top 100, topMargin 8,
                // dividerHeight 2 and no translation give y 90.
                final float top = child.getTop() - params.topMargin - dividerHeight + translationY;

                drawLine(left, right, top, top, c);
            }
        }
    }
}
