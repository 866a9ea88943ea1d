/*
 * Footer payload that carries only a view type string.
 */
package com.garlatec.android.domain.dto.section.footer

data class Tail(val viewType: String)
