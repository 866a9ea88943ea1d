package formatting

/**
 * Joins an elapsed amount (minutes or hours, as the caller counted them) with the unit text the
 * caller passes.
 */
object DurationFormatter {
    fun format(amount: Long, unit: String): String = "$amount$unit"
}
