package app.menu2

import app.coupons.CouponsView

/**
 * The pop-up menu asks its parent (Home's presenter, a CouponsView) to hide the bottom navigation;
 * CouponsView has no such member yet, so the call does nothing until Home's presenter offers one.
 */
internal fun CouponsView.hideBottomNav() {
}
