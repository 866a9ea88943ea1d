/*
 * Subclassing TypeToken keeps GoodsAdvertisementInfo as the target type for Gson parsing.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.deeplink

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.google.gson.reflect.TypeToken

class GoodsAdvertisementInfoTypeToken : TypeToken<GoodsAdvertisementInfo>() {
}
