/*
 * Describes one call-to-action button to render; text, click event name, enabled flag and border
 * color are required.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoCtaButton(
    val text: String,
    val clickEventName: String,
    val enable: Boolean,
    val borderColor: String,
    val actionType: SelreNoCtaActionType? = null,
    val deeplink: String? = null,
    val backgroundColor: String? = null,
    val roundedCornerRadius: Int? = null,
)
