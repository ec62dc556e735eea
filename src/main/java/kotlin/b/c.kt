package kotlin.b

import java.util.NoSuchElementException

/** An iterator over a progression of values of type `Int`; [d] is the step added on each call. */
class c(first: Int, last: Int, private val d: Int): IntIterator() {
    // last value of the progression
    private val a = last
    // whether another value remains
    private var b: Boolean = if (d > 0) first <= last else first >= last
    // value returned by the next call
    private var c = if (b) first else a

    override fun hasNext(): Boolean = b

    /**
     * At the last value b turns false instead of adding d, so c never steps past last. This
     * assumes last is reachable from first by steps of d; for example 1, 3, 1 yields 1, 2, 3.
     */
    override fun nextInt(): Int {
        val value = c
        if (value == a) {
            if (!b) throw NoSuchElementException()
            b = false
        }
        else {
            c += d
        }
        return value
    }
}
