package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

/**
 * property
 * @param title 타이틀
 * @param queryName (선택) 쿼리명
 * @param moreCta (선택) 더보기 CTA
 * @param possibleItems Multi Checkbox 체크박스 아이템 리스트
 */
data class MultiCheckboxFilterRow(
    val title: String,
    val queryName: String?,
    val moreCta: MultiCheckboxMoreCta?,
    val possibleItems: List<MultiCheckboxItem>
) : Mergeable<MultiCheckboxFilterRow> {
    /**
     * Only items get the shared logging; title, queryName and moreCta stay as they are. An empty
     * possibleItems gives an empty list.
     */
    override fun mergeLogging(sharedLogging: Logging): MultiCheckboxFilterRow {
        return copy(possibleItems = possibleItems.map { it.mergeLogging(sharedLogging) })
    }
}
