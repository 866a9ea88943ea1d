package com.garlatec.android.domain.entity

/**
 * An app version as the config serves it ("4.12.1"): major, minor and patch numbers.
 */
data class SemVer(
    val major: Int,
    val minor: Int,
    val patch: Int,
) {
    companion object {
        /**
         * Missing parts count as 0 ("4.12" is 4.12.0); text after the numbers ("4.12.1-beta") is
         * ignored. A version that does not start with a number is rejected.
         */
        fun parse(version: String): SemVer {
            val match = Regex("""^(\d+)(?:\.(\d+))?(?:\.(\d+))?""").find(version.trim())
                ?: throw IllegalArgumentException("not a version: $version")
            val (major, minor, patch) = match.destructured
            return SemVer(major.toInt(), minor.toIntOrNull() ?: 0, patch.toIntOrNull() ?: 0)
        }
    }
}
