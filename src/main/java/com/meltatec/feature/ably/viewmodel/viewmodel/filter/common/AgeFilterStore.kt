/*
 * Keeps the age filter's state in two state flows: the tags on offer, empty until setList, and the
 * selected tag, which starts at an "all ages" tag labelled from a string resource.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.common

import com.garlatec.android.R
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.feature.ably.domain.dto.AgeTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The age tags offered and the selected one; "all ages" (null value) is selected first. */
class AgeFilterStore(resourceProvider: ResourceProvider) {

    private val allAgeTag = AgeTag(resourceProvider.getString(R.string.all_age), null)
    private val selected = MutableStateFlow(allAgeTag)
    private val ageTags = MutableStateFlow(emptyList<AgeTag>())

    fun flow(): StateFlow<AgeTag> = selected.asStateFlow()

    fun listFlow(): StateFlow<List<AgeTag>> = ageTags.asStateFlow()

    fun current(): AgeTag = selected.value

    /**
     * Any tag is accepted, even one absent from the offered list, because nothing here checks the
     * two flows against each other.
     */
    fun select(age: AgeTag) {
        selected.value = age
    }

    fun setList(list: List<AgeTag>) {
        ageTags.value = list
    }
}
