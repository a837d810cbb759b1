package app.ui.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

/**
 * ItemDecoration that simply adds a height to the top of each item in a RecyclerView
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingTop;

    public SpacingItemDecoration(Resources r) {
        // The spacing is the R.dimen.spacing_small dimension, already in pixels.
        this(r.getDimensionPixelSize(R.dimen.spacing_small));
    }

    private SpacingItemDecoration(int spacingTop) {
        this.spacingTop = spacingTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When state.getItemCount() is 1, outRect is left untouched; otherwise every item, the first
        // included, gets spacingTop above it.
        if (state.getItemCount() == 1) {
            return;
        }

        outRect.top = spacingTop;
    }
}
