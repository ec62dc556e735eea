@file:JvmName("RangesKt")
package kotlin.b

/**
 * Returns a range from this value up to, but not including, the specified [to] value.
 */
public fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so the shared empty range is returned instead.
    if (to <= Int.MIN_VALUE) return IntRange.empty()
    // For example, 0.until(3) gives 0..2, and 5.until(5) gives 5..4, which is empty.
    return IntRange(this, to - 1)
}
/** Returns this value if it is not less than [minimumValue], otherwise [minimumValue]. */ public fun Int.coerceAtLeast(minimumValue: Int):Int { return if (this < minimumValue) minimumValue else this } 
/** Returns this value if it is not greater than [maximumValue], otherwise [maximumValue]. */ public fun Int.coerceAtMost(maximumValue: Int):Int { return if (this > maximumValue) maximumValue else this }
