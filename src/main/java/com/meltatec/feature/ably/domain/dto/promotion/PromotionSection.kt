/*
 * Pairs a heading title with a list of promotions of any type.
 */
package com.meltatec.feature.ably.domain.dto.promotion

data class PromotionSection<T>(val promotions: List<T>, val title: String)
