package app.ui.selections;

import com.google.android.material.tabs.TabLayout;

import xq.q_2;

public final class TabLayoutRx {
    /**
     * Returns whatever tabSelections builds for this layout, adding nothing of its own.
     */
    public static final q_2<TabLayout.Tab> selectionObservable(TabLayout tabLayout) {
        return TabSelectionsKt.tabSelections(tabLayout);
    }
}
