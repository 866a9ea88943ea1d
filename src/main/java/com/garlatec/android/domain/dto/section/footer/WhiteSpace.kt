/*
 * Footer payload that pairs a view type string with an integer height.
 */
package com.garlatec.android.domain.dto.section.footer

data class WhiteSpace(val viewType: String, val height: Int)
