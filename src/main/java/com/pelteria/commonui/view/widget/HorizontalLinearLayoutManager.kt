/*
 * Lays out RecyclerView items in a horizontal row and drops any IndexOutOfBoundsException thrown
 * during layout.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        orientation = HORIZONTAL
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only IndexOutOfBoundsException is caught and nothing is logged; any other exception from
        // the base layout still propagates.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Swallowed so an inconsistent layout pass does not crash the app
        }
    }
}
