/*
 * Pairs a title with a header title, both defaulting to empty.
 */
package com.garlatec.android.domain.dto

data class Meta(val title: String = "", val headerTitle: String = "")
