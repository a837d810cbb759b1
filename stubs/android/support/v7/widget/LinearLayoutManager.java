/*
 * Stand-in for the pre-AndroidX support library class of this name, which material-dialogs 0.9.6.0
 * (the dialog library the app uses, built against the support library) calls; the support library
 * is not served by Maven Central. It forwards to the AndroidX class that replaced it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical list: every item stacked from the top, the list scrolling when they overflow it.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private int scrolled;

    public LinearLayoutManager(Context context) {
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(androidx.recyclerview.widget.RecyclerView.Recycler recycler,
                                 androidx.recyclerview.widget.RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int top = getPaddingTop() - scrolled;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(child), top + height);
            top += height;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, androidx.recyclerview.widget.RecyclerView.Recycler recycler,
                                  androidx.recyclerview.widget.RecyclerView.State state) {
        int content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            content += getDecoratedMeasuredHeight(getChildAt(i));
        }
        int max = Math.max(0, content - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int next = Math.max(0, Math.min(max, scrolled + dy));
        int moved = next - scrolled;
        scrolled = next;
        offsetChildrenVertical(-moved);
        return moved;
    }

    @Override
    public void scrollToPosition(int position) {
        scrolled = 0;
        for (int i = 0; i < position && i < getChildCount(); i++) {
            scrolled += getDecoratedMeasuredHeight(getChildAt(i));
        }
        requestLayout();
    }
}
