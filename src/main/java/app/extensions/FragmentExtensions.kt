/*
 * Passes an activity result to every child fragment of the dialog fragment, whatever the request
 * code.
 */
package app.extensions

import android.content.Intent

import allalor.BaseDialogFragment as BaseFragment

fun BaseFragment.forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
}
