/*
 * Optional header, item-list and footer kinds; any may be null, and equality compares all three.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.dto.component.footer.ComponentFooterType
import com.garlatec.android.domain.dto.component.header.ComponentHeaderType

data class ComponentType(
    val header: ComponentHeaderType?,
    val itemList: ComponentItemType?,
    val footer: ComponentFooterType?,
)
