/*
 * Holds a Java version string and a numeric build part, with a fixed fallback value.
 */
package app.javaversion

class JavaVersion(
    val major: String,
    val minor: Int,
) {
    companion object {
        val fallback = JavaVersion("1.6.0", 0)
    }
}
