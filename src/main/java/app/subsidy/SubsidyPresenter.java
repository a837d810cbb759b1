/*
 * Read access to the stored subsidy and its display state, listener registration, and a fetch that
 * reports through SubsidyListener callbacks.
 */
package app.subsidy;

import app.highlight.HighlightedText;

public interface SubsidyPresenter {

    HighlightedText getState();

    boolean isMissing();

    void addListener(SubsidyPresenterImpl.SubsidyListener listener);

    boolean hasSubsidy();

    String getCode();

    void removeListener(SubsidyPresenterImpl.SubsidyListener listener);

    void fetch();
}
