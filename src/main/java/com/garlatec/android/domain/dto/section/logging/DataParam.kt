/*
 * Maps each shared in-house logging field to the literal JSON key it is written under.
 */
package com.garlatec.android.domain.dto.section.logging

/**
 * 자사로깅 공통 필드명
 */
enum class DataParam(val fieldName: String) {
    LOGGING_EVENT_NAME("event_name"), //이벤트명
    LIST_ID("list_id"),
    SEARCH_QUERY("search_query")
}
