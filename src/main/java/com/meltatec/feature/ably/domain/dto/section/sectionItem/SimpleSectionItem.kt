/*
 * Wraps any item with an optional logging map and uses Unit as the display type, so display only
 * ever holds Unit or null.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem

data class SimpleSectionItem<I>(
    override val item: I,
    override val logging: Map<String, Map<String, Any>>? = null,
    override val display: Unit? = null,
) : SectionItem<I, Unit> {
    override fun clone(
        item: I,
        logging: Map<String, Map<String, Any>>?,
        display: Unit?,
    ): SectionItem<I, Unit> {
        // The class has exactly these three properties, so this copy replaces every field and
        // returns a new SimpleSectionItem.
        return copy(
            item,
            logging,
            display,
        )
    }
}
