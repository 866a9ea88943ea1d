package com.meltatec.feature.ably.viewmodel.state

import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.section.sectionItem.SectionItem

/** A section item as a list shows it, with the screen it is shown in. */
class SectionItemState(
    val sectionItem: SectionItem<*, *>,
    val screenContext: ScreenContext,
)

fun SectionItem<*, *>.toSectionItemState(screenContext: ScreenContext): SectionItemState =
    SectionItemState(this, screenContext)
