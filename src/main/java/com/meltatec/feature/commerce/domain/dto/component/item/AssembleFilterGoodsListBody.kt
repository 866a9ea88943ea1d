/*
 * Bundles a radio filter with items that each pair a query value and a URL, plus optional review
 * cards and a carousel description.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.entity.goods.CarouselDescription
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardList

data class AssembleFilterGoodsListBody(
    val radio: FilterRadio,
    val reviewCardList: ReviewCardList?,
    val carouselDescription: CarouselDescription?,
    val items: List<AssembleFilterItem>,
)
