/*
 * Footer payload that carries a single integer margin.
 */
package com.garlatec.android.domain.dto.section.footer

data class Margin(val margin: Int)
