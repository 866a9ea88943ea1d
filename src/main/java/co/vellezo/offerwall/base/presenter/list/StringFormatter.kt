package co.vellezo.offerwall.base.presenter.list

object StringFormatter {
    /** Formats [pattern] with the first [count] entries of [args]; [expression] is the message used if the result is null. */
    @JvmStatic
    fun format(args: Array<out Any?>, count: Int, pattern: String, expression: String): String {
        // copyOf keeps count entries, padding with nulls beyond args.size; a negative count
        // throws.
        val result: String? = String.format(pattern, *args.copyOf(count))
        checkNotNull(result) { expression }
        return result
    }
}
