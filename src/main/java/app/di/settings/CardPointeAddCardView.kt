/*
 * View contract that receives the token, expiration date and postal code from a successful
 * tokenization, plus the ActionView members.
 */
package app.di.settings

import allalor.ActionView

interface CardPointeAddCardView : ActionView {
    fun showCardToken(token: String, expirationDate: String, postalCode: String)
}
