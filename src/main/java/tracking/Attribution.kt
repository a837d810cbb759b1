/*
 * Lists the attribution states with a boolean check for each; isAttributed holds for direct and
 * indirect. fromName ignores case and gives UNATTRIBUTED for null or unknown names, so "direct"
 * yields DIRECT.
 */
package tracking

enum class Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    val isAttributed get() = isDirect || isIndirect
    val isDisabled get() = this == Attribution.DISABLED
    val isDirect get() = this == Attribution.DIRECT
    val isIndirect get() = this == Attribution.INDIRECT
    val isUnattributed get() = this == Attribution.UNATTRIBUTED

    companion object Lookup {
        fun fromName(name: String?): Attribution {
            return values().firstOrNull { name?.equals(it.name, ignoreCase = true) == true }
                ?: Attribution.UNATTRIBUTED
        }
    }
}
