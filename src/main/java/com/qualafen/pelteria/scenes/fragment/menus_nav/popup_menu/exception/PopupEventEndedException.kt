/*
 * Declares a bare Exception subtype with no message, cause or fields.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.exception

class PopupEventEndedException : Exception()
