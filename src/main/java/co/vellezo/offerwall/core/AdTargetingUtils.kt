package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdData
import java.util.Calendar
import java.util.LinkedHashMap

internal class AdTargetingUtils {
    companion object {
        /** Per-ad priority jitter, kept while the SDK runs so the list order stays stable. */
        val cache = LinkedHashMap<Int, Float>()

        fun clear() = cache.clear()

        fun isAgeTargeted(adData: AdData, birthYear: Int): Boolean = adData.isAgeTargeted(birthYear)
    }
}

// An ad without target ages is shown to everyone; otherwise the age must fall into one of the ranges
internal fun AdData.isAgeTargeted(birthYear: Int): Boolean {
    val targetAges = filters?.targetAges ?: return true
    if (targetAges.isEmpty()) {
        return true
    }
    // Current year minus birth year; whether the birthday has passed this year is ignored.
    val age = Calendar.getInstance().get(Calendar.YEAR) - birthYear
    // Both range bounds are inclusive.
    return targetAges.any { age in it.from..it.to }
}
