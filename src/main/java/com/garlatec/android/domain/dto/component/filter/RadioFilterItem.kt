/*
 * Holds one option of a radio filter, with optional per-item logging that can be combined with
 * shared logging.
 */
package com.garlatec.android.domain.dto.component.filter

import com.garlatec.android.domain.entity.logging.Mergeable

data class RadioFilterItem(
    val queryValue: String?,
    val text: String,
    val image: String? = null,
    val logging: Map<String, Any?>? = null
) : Mergeable<RadioFilterItem> {
    override fun mergeLogging(sharedLogging: Map<String, Any?>): RadioFilterItem {
        // Own keys win over shared ones, as the right operand of + overrides; e.g. shared {a:1}
        // and own {a:2} give {a:2}, and null own logging yields the shared map.
        return copy(
            logging = sharedLogging + (logging ?: emptyMap())
        )
    }
}
