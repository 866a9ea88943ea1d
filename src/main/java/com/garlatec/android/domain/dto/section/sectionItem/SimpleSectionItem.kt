package com.garlatec.android.domain.dto.section.sectionItem

import com.google.gson.JsonElement
import vl.v_2

data class SimpleSectionItem<I>(
    override val item: I,
    override val logging: Map<String, JsonElement>? = null,
    override val display: v_2? = null,
): SectionItem<I, v_2> {

    /**
     * display is always v_2 here, and the copy arguments follow the constructor's parameter order.
     */
    override fun clone(
        item: I,
        logging: Map<String, JsonElement>?,
        display: v_2?
    ): SectionItem<I, v_2> = copy(item, logging, display)

}
