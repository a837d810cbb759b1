/*
 * Exposes the tab selections of a TabLayout as an RxJava Observable by delegating to
 * TabSelectionsKt.tabSelections.
 */
package app.ui.selections;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.core.Observable;

public final class TabLayoutRx {
    public static final Observable<TabLayout.Tab> selectionObservable(TabLayout tabLayout) {
        return TabSelectionsKt.tabSelections(tabLayout);
    }
}
