/*
 * Wraps the applied query map of a multi-checkbox filter as a Mergeable value.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

/**
 * property
 * @param appliedQuery 적용된_쿼리
 */
data class MultiCheckboxFilterBody(
    val appliedQuery: Map<String, Any>?
) : Mergeable<MultiCheckboxFilterBody> {
    /**
     * Returns this instance unchanged, because the body has no logging field for sharedLogging to
     * merge into.
     */
    override fun mergeLogging(sharedLogging: Logging): MultiCheckboxFilterBody {
        return this
    }
}
