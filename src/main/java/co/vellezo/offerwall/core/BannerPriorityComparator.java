/*
 * Sorts banners by descending priority, because b is compared with a. Kotlin's compareValues ranks
 * null lowest, so banners with null priority come last.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.data.dto.BannerData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BannerPriorityComparator implements Comparator<BannerData> {
    @Override
    public final int compare(BannerData a, BannerData b) {
        return ComparisonsKt.compareValues(b.getPriority(), a.getPriority());
    }
}
