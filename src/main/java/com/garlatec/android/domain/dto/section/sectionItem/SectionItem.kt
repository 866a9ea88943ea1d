/*
 * Joins an item, its logging fields and its display data into one section entry type.
 */
package com.garlatec.android.domain.dto.section.sectionItem

import com.garlatec.android.domain.dto.section.logging.InhouseLoggable
import com.garlatec.android.domain.dto.section.sectionItem.display.Display
import com.google.gson.JsonElement

interface SectionItem<I, D> : Item<I>, InhouseLoggable, Display<D> {

    /**
     * Each argument defaults to the current value, so clone(display = x) changes only the display
     * and keeps item and logging.
     */
    fun clone(
        item: I = this.item,
        logging: Map<String, JsonElement>? = this.logging,
        display: D? = this.display
    ): SectionItem<I, D>
}
