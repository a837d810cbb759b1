package paging;

/**
 * The paging footer as its presenter sees it; PagingProgressView implements it.
 */
public interface PagingView {
}
