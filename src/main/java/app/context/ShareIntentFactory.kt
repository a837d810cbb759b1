package app.context

import android.content.Intent

interface ShareIntentFactory {
    /**
     * Create an intent for the system share dialog that will be used to share the specified
     * content.
     *
     * @param content The message text to be shared.
     * @param subject The subject of the message being shared.
     * @param title An optional title for the share dialog.
     */
    fun createShareIntent(content: String, subject: String, title: String?) : Intent {
        // The callback is null here, so the plain share intent comes back with no chooser wrapped
        // around it.
        return buildShareIntent(content, subject, title, null)
    }

    /**
     * Create a chooser intent for the system share dialog that will be used to share the
     * specified content.
     *
     * @param content The message text to be shared.
     * @param subject The subject of the message being shared.
     * @param callbackIntent An optional callback intent to broadcast once the dialog has an
     * outcome.
     */
    fun createChooserIntent(content: String, subject: String, callbackIntent: Intent?) : Intent {
        // No title is passed, so a chooser built for a callback has no title. With a null
        // callback, the plain share intent is returned.
        return buildShareIntent(content, subject, null, callbackIntent)
    }

    /**
     * Create a sharing intent with an optional title and an optional callback intent. If there is
     * a callback intent, a chooser intent that broadcasts it is returned; otherwise the plain
     * share intent is returned.
     */
    fun buildShareIntent(content: String, subject: String, title: String?, callbackIntent: Intent?): Intent
}
