/*
 * ViewPager adapter that serves a fixed list of feedback fragments by position, with the page
 * count equal to the list size.
 */
package app.di.popup_feedback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPagerAdapter extends FragmentPagerAdapter {
  private List<AbsMiriVanFragment> fragments = new ArrayList<>();

  public FeedbackPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public AbsMiriVanFragment getItem(int position) {
    return fragments.get(position);
  }

  public void setFragments(List<AbsMiriVanFragment> fragments) {
    // The new fragments are appended after any already held, not swapped in, so calling this twice
    // doubles the pages.
    this.fragments.addAll(fragments);
    notifyDataSetChanged();
  }
}
