/*
 * Assigns a view's package-private presenter field, which is why it shares the view's package.
 */
package com.qualafen.pelteria.view.list.paging;

import paging.PagingPresenter;

public final class PagingProgressViewInjector {
  public static void setPresenter(PagingProgressView instance, PagingPresenter presenter) {
    instance.presenter = presenter;
  }
}
