/*
 * Holds the selected age tag for a filter in a mutable state flow, with a read-only view. It
 * starts on an "all ages" tag whose label comes from a string resource and whose second value is
 * null.
 */
package app.filter3

import app.config2.ResourceStrings
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AgeFilterState(
    resourceProvider: ResourceStrings,
) {
    private val _ageTagState = MutableStateFlow(emptyList<AgeTag>())
    val allAgeTag = AgeTag(resourceProvider.getString(R.string.all_age), null)
    val ageTagState = MutableStateFlow(allAgeTag)
    val ageTagStateFlow = ageTagState.asStateFlow()
}
