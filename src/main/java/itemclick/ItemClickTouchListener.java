/*
 * Detects single taps on RecyclerView rows without taking over touches. Every intercepted event is
 * fed to a GestureDetector, and when it reports a tap over a child view, the listener gets that
 * child and its adapter position.
 */
package itemclick;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row to its OnItemClickListener with the row's view and adapter
 * position; other gestures pass through to the list.
 */
public class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {
  private final OnItemClickListener listener;

  private final GestureDetector gestureDetector;

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public ItemClickTouchListener(Context context, OnItemClickListener listener) {
    this.listener = listener;
    // Returning true from onSingleTapUp makes onTouchEvent report true when the finger lifts after
    // a tap.
    this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
    View child = view.findChildViewUnder(e.getX(), e.getY());
    if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
      // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a row being removed, and
      // the listener receives it as is.
      listener.onItemClick(child, view.getChildAdapterPosition(child));
    }
    // Never intercepting leaves scrolling and the rows' own click handling to the list.
    return false;
  }

  /**
   * Never called, because onInterceptTouchEvent always returns false.
   */
  @Override
  public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
