/*
 * Exception type with no message or fields, named for an invalid event.
 */
package com.qualafen.pelteria.manager.popup_cart.exception

class InvalidEventException : Exception()
