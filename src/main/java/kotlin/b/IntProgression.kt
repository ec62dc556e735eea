package kotlin.b

/**
 * A progression of values of type `Int`, from [first] to [last] by a non-zero step; [IntRange]
 * extends it with step 1.
 */
public open class IntProgression(start: Int, endInclusive: Int, private val step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
    }

    private val first: Int = start

    // The last value reached from start by whole steps, never past endInclusive.
    private val last: Int = when {
        step > 0 -> if (start >= endInclusive) endInclusive
                    else endInclusive - ((endInclusive.toLong() - start) % step).toInt()
        else -> if (start <= endInclusive) endInclusive
                else endInclusive + ((start.toLong() - endInclusive) % -step.toLong()).toInt()
    }

    /** The first value of the progression. */
    fun first(): Int = first

    /** The last value of the progression. */
    fun last(): Int = last

    /** A progression is empty when its step moves away from its last value. */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
