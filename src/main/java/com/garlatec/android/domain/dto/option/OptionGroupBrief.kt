/*
 * Bundles option groups with a text option and an added option, either of which may be null.
 */
package com.garlatec.android.domain.dto.option

import com.garlatec.android.domain.dto.Option
import com.garlatec.android.domain.dto.OptionGroup
import com.garlatec.android.domain.dto.TextOption

data class OptionGroupBrief(
    val optionGroup: List<OptionGroup>,
    val textOption: TextOption?,
    val addedOption: Option?
)
