@file:JvmName("h")
package kotlin.b

/**
 * Returns a range from this value up to, but not including, the specified [to] value.
 */
public fun Int.a(to: Int): d {
    // to - 1 would overflow at Int.MIN_VALUE, so the shared empty range is returned instead.
    if (to <= Int.MIN_VALUE) return d.a()
    // For example, 0.a(3) gives 0..2, and 5.a(5) gives 5..4, which is empty.
    return d(this, to - 1)
}
/** Returns this value if it is not less than [minimumValue], otherwise [minimumValue]. */ public fun Int.b(minimumValue: Int):Int { return if (this < minimumValue) minimumValue else this } 
/** Returns this value if it is not greater than [maximumValue], otherwise [maximumValue]. */ public fun Int.c(maximumValue: Int):Int { return if (this > maximumValue) maximumValue else this }
