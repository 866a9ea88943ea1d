/*
 * Wraps a single promotion component that is null when the response holds none.
 */
package com.meltatec.feature.ably.data.dao.promotion

data class ResponsePromotionComponents(
    val component: ResponsePromotionComponent?
)
