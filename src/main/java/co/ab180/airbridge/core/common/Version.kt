/*
 * Represents a major.minor.patch version that compares part by part, so 2.0.0 sorts after 1.9.9,
 * and prints in that dotted form.
 */
package co.ab180.airbridge.core.common

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<Version> {
    override fun compareTo(other: Version): Int = compareValuesBy(
        this,
        other,
        Version::major,
        Version::minor,
        Version::patch,
    )

    override fun toString(): String = "$major.$minor.$patch"
}
