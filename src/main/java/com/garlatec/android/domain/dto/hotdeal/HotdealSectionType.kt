/*
 * Lists the two values a HotdealSection's type field can hold.
 */
package com.garlatec.android.domain.dto.hotdeal

enum class HotdealSectionType { ONEDAY_GOODS_DETAIL, VERTICAL_GOODS }
