package kotlin.b

/**
 * A closed range of comparable values.
 */
interface ClosedRange<T: Comparable<T>> {
    /**
     * Minimum value in the range.
     */
    val start: T

    /**
     * Maximum value in the range (inclusive).
     */
    val endInclusive: T

    /**
     * A value belongs to the range when start <= value <= endInclusive, both ends included. A
     * range is empty when start > endInclusive, for example 1..0.
     */
    object DefaultImpls {
        /**
         * Checks if the specified [value] belongs to this range.
         */
        @JvmStatic
        fun <T: Comparable<T>> ClosedRange<T>.contains(value: T): Boolean =
                value >= start && value <= endInclusive

        /**
         * Checks if the range is empty.
         */
        @JvmStatic
        fun <T: Comparable<T>> ClosedRange<T>.isEmpty(): Boolean = start > endInclusive
    }
}
