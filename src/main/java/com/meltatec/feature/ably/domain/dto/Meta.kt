/*
 * Plain holder for a title and a header title, both defaulting to empty.
 */
package com.meltatec.feature.ably.domain.dto

data class Meta(val title: String = "", val headerTitle: String = "")
