package kotlin.b

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Int`; [step] is the step added on each call. */
class IntProgressionIterator(first: Int, last: Int, private val step: Int): IntIterator() {
    // last value of the progression
    private val finalElement = last
    // whether another value remains
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    // value returned by the next call
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /**
     * At the last value hasNext turns false instead of adding step, so next never steps past last.
     * This assumes last is reachable from first by whole steps; for example 1, 3, 1 yields 1, 2, 3.
     */
    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
