/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException during child layout and logs it
 * through Timber so that it does not propagate. Its two constructors forward to the code and XML
 * forms of the base class.
 */
package com.qualafen.pelteria.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    /**
     * The signature used when the manager is named in XML; all four arguments pass through
     * unchanged.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only the message is logged, without the stack trace, and the layout pass stays as
            // far as it got.
            Timber.e(e.message) // Logged instead of crashing on an inconsistent layout pass
        }
    }
}
