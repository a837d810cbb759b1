/*
 * Pairs each message type with a lowercase string shown by toString; fromName matches it
 * case-sensitively, so "IAM" or null gives NOTIFICATION.
 */
package tracking

enum class MessageType(private val value: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun matchesName(otherName: String): Boolean {
        return otherName == value
    }

    override fun toString(): String {
        return value
    }

    companion object Lookup {
        fun fromName(name: String?): MessageType {
            return values().firstOrNull { name?.let(it::matchesName) == true }
                ?: NOTIFICATION
        }
    }
}
