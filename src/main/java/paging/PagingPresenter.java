package paging;

/**
 * Presenter of the paging footer (PagingProgressView).
 */
public interface PagingPresenter {

    /** The footer switched to its error state. */
    void showError();

    /** The user asked to load the failed page again. */
    void retry();
}
