package com.meltatec.feature.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import kotlinx.coroutines.flow.StateFlow

/** What an age filter screen reads and calls: the selected age, and a new choice. */
interface AgeFilterContract {

    fun getAgeFlow(): StateFlow<AgeTag>

    fun onAgeSelected(age: AgeTag)
}
