/*
 * Adds a firebaseInstance property that returns the default FirebaseApp.
 */
package firebase

import com.google.firebase.FirebaseApp

val com.google.firebase.Firebase.firebaseInstance: FirebaseApp
    get() = FirebaseApp.getInstance()
