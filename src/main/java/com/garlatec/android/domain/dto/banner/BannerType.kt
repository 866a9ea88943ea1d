/*
 * Banner sizes, each paired with a lowercase string value, e.g. X_SMALL with "xsmall".
 */
package com.garlatec.android.domain.dto.banner

enum class BannerType(val value: String) {
    MEDIUM("medium"),

    X_SMALL("xsmall")
}
