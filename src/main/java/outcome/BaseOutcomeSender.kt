package outcome

import com.onesignal.OneSignalAPIClient

/**
 * Holds the OneSignal API client the senders post through; each subclass picks its path.
 */
abstract class BaseOutcomeSender(protected val client: OneSignalAPIClient) : OutcomeSender
