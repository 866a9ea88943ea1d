package app.delivery.ui3

/** One run of [splitDigitRuns]: the half-open range [start, end) of a text, all digits or none. */
data class DigitRun(val start: Int, val end: Int, val isDigit: Boolean)
