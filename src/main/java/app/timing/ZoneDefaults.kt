/*
 * Holds the constant ZERO; initialising the object also looks up the GMT time zone.
 */
package app.timing

import java.util.TimeZone

object ZoneDefaults {
    const val ZERO: Int = 0

    init {
        TimeZone.getTimeZone("GMT")
    }
}
