/*
 * Pairs a sort id and label with a comparator over AOAd. DEFAULT compares o2 against o1, so
 * priorities 1.0 and 3.0 sort as 3.0, 1.0.
 */
package co.vellezo.offerwall.model.entity

import java.util.Comparator

/**
 * 정렬 방식 타입 Entity
 */
data class AOSortType(
    val id: Int,
    val filterName: String,
    val comparator: Comparator<AOAd>
) {
    companion object {
        // Higher priority first
        val DEFAULT = AOSortType(0, "추천순", Comparator { o1: AOAd, o2: AOAd ->
            o2.priority.compareTo(o1.priority)
        })
    }
}
