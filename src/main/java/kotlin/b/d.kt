package kotlin.b

/**
 * A range of values of type `Int`.
 */
public class d(start: Int, endInclusive: Int) : b(start, endInclusive, 1), a<Int> {
    override val start: Int get() = a()
    override val endInclusive: Int get() = b()

    override fun d(): Boolean = a() > b()

    /**
     * Any two empty ranges are equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
            other is d && (d() && other.d() ||
                    a() == other.a() && b() == other.b())

    /**
     * All empty ranges hash to -1, which keeps equal ranges on equal hashes.
     */
    override fun hashCode(): Int =
            if (d()) -1 else 31 * a() + b()

    override fun toString(): String = "${a()}..${b()}"

    companion object {
        /** An empty range of values of type Int. */
        private val c: d = d(1, 0)

        public fun a(): d = c
    }
}
