/*
 * Calls a verification banner view makes on its presenter: attach, resend, dismiss and visibility
 * changes.
 */
package garvatia

interface GarvaTiaPresenter {
    fun attach()
    fun resendVerification()
    fun dismiss()
    fun onVisibilityChanged(visible: Boolean)
}
