/*
 * Sorts popups by descending priority, since b's priority is compared against a's. Kotlin's
 * compareValues treats null as lowest, so null priorities sort last.
 */
package co.vellezo.offerwall.core;

import co.vellezo.offerwall.core.data.dto.PopupData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PopupPriorityComparator implements Comparator<PopupData> {
    @Override
    public final int compare(PopupData a, PopupData b) {
        return ComparisonsKt.compareValues(b.getPriority(), a.getPriority());
    }
}
