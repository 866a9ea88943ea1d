package com.garlatec.android.domain.dto.section.sectionItem

import com.google.gson.JsonElement
import kotlin.Unit

data class SimpleSectionItem<I>(
    override val item: I,
    override val logging: Map<String, JsonElement>? = null,
    override val display: Unit? = null,
): SectionItem<I, Unit> {

    /**
     * display is always Unit here, and the copy arguments follow the constructor's parameter order.
     */
    override fun clone(
        item: I,
        logging: Map<String, JsonElement>?,
        display: Unit?
    ): SectionItem<I, Unit> = copy(item, logging, display)

}
