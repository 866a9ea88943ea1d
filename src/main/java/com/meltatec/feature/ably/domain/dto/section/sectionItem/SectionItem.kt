/*
 * Joins an item, a logging map and display data into one contract with a clone method.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem

import com.meltatec.feature.ably.domain.dto.section.logging.LegacySectionAblyOnlyLoggable
import com.meltatec.feature.ably.domain.dto.section.sectionItem.display.Display

interface SectionItem<I, D> : Item<I>, LegacySectionAblyOnlyLoggable, Display<D> {
    /**
     * Every default comes from the receiver, so calling clone() with no arguments duplicates the
     * item, and callers can replace just one field by name.
     */
    fun clone(
        item: I = this.item,
        logging: Map<String, Map<String, Any>>? = this.logging,
        display: D? = this.display,
    ): SectionItem<I, D>
}
