/*
 * Holds the nullable header, item-list and footer type descriptors that mergeLogging copies onto a
 * component.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.ably.domain.dto.component.footer.ComponentFooterType
import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType

data class ComponentType(
    val header: ComponentHeaderType?,
    val itemList: ComponentItemType?,
    val footer: ComponentFooterType?,
)
