package app.di.tortatec

/**
 * Notified when the name row's first or last name field changes. Each call passes the field's
 * whole text.
 */
interface CartEventListener {

    fun onLastNameChanged(lastName: String)

    fun onFirstNameChanged(firstName: String)

}
