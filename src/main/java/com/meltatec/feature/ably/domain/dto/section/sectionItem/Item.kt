/*
 * Lets an implementer expose one item value of generic type I.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem

interface Item<I> {
    val item: I
}
