package app.context

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Class that provides an intent for the system share dialogue
 */
class ShareIntentFactoryImpl(
    private val context: Context
) : ShareIntentFactory {
    /**
     * @inheritdoc
     */
    override fun buildShareIntent(content: String, subject: String, title: String?, callbackIntent: Intent?): Intent {
        // EXTRA_TITLE is put even when title is null.
        val shareIntent = Intent()
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            // Optional dialogue title
            .putExtra(Intent.EXTRA_TITLE, title)
        // If there's a callback intent, wrap the share intent in a chooser.
        return if (callbackIntent != null) {
            // Optional callback intent
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                callbackIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            // FLAG_ONE_SHOT lets the callback PendingIntent be sent only once. FLAG_IMMUTABLE
            // keeps the receiver from filling in the callback intent. The request code is fixed at
            // 0, so equal callback intents resolve to the same PendingIntent.
            val callbackSender = pendingIntent.intentSender
            // Optional chooser title
            Intent.createChooser(shareIntent, title, callbackSender)
        } else shareIntent
    }
}
