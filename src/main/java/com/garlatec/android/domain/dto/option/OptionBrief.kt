/*
 * Pairs a list of chosen option names with an optional text option.
 */
package com.garlatec.android.domain.dto.option

import com.garlatec.android.domain.dto.TextOption

data class OptionBrief(
    val optionNames: List<String>,
    val textOption: TextOption?
)
