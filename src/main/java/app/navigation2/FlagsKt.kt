package app.navigation2

import analytics4.AnalyticsFilter

/** Counts how many of the filter's flags are set. */
internal fun AnalyticsFilter.toBitmask(): Int {
    // Result ranges from 0 to 3, with category, style and age each adding one.
    var count = if (category) 1 else 0
    if (style) count++
    return if (age) count + 1 else count
}
