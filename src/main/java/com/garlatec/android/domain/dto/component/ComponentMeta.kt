/*
 * Data holder wrapping one ComponentScreen; equality compares that screen.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.dto.component.meta.ComponentScreen

data class ComponentMeta(
    val screen: ComponentScreen
)
