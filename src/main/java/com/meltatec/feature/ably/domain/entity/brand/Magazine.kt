/*
 * Holds one magazine entry, where title and thumbnail are the only non-null text fields.
 */
package com.meltatec.feature.ably.domain.entity.brand

data class Magazine(
    val sno: Int,
    val title: String,
    val subtitle: String?,
    val buttonText: String?,
    val thumbnail: String,
    val deeplink: String?,
)
