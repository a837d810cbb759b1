package com.qualafen.pelteria.ui.search.finda_pelteria;

import lo.CardRequest;

/**
 * Injects members into {@link FindaPelteriaDialogFragment}.
 */
public final class FindaPelteriaDialogFragmentInjector {
	
	/**
	 * Injects members into the given {@link FindaPelteriaDialogFragment}.
	 *
	 * @param fragment  Instance of {@link FindaPelteriaDialogFragment}
	 * @param presenter Provides presentation logic for the {@link FindaPelteriaDialogFragment}.
	 */
	public static void injectPresenter(FindaPelteriaDialogFragment fragment, CardRequest presenter) {
		// Assigns the field directly, so it must stay non-private for this class to compile.
		fragment.presenter = presenter;
	}
}
