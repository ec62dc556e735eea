/*
 * Models a closed Int range as an IntProgression with step 1, exposing its first and last values
 * as start and endInclusive.
 */
package kotlin.b

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first()
    override val endInclusive: Int get() = last()

    override fun isEmpty(): Boolean = first() > last()

    /**
     * Empty ranges are equal whatever their bounds, so 1..0 equals 5..4.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first() == other.first() && last() == other.last())

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first() + last()

    override fun toString(): String = "${first()}..${last()}"

    companion object {
        /** An empty range of values of type Int. */
        private val EMPTY: IntRange = IntRange(1, 0)

        public fun empty(): IntRange = EMPTY
    }
}
