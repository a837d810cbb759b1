package app.extensions

/**
 * This method helps avoid nested null-checks.
 * You can try using it this way:
 *
 * notSafeNullable1.ifBothNotNull(notSafeNullable2) { notNullable1, notNullable2 ->
 *     ...
 * }
 */
fun <T1, T2, R> T1?.ifBothNotNull(other: T2?, block: (T1, T2) -> R?): R? {
    // The block never runs unless both values are non-null. A null from the block looks the same
    // as a missing value.
    return if (this != null && other != null) {
        block(this, other)
    } else null
}

@JvmName("ifBothNotNullOf") fun <T1, T2, R> ifBothNotNull(first: T1?, second: T2?, block: (T1, T2) -> R?): R? = first.ifBothNotNull(second, block)

object NullSafeUtils { fun <T1, T2, R> ifBothNotNull(first: T1?, second: T2?, block: (T1, T2) -> R?): R? = first.ifBothNotNull(second, block) }
